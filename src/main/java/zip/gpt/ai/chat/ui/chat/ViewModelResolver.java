package zip.gpt.ai.chat.ui.chat;

import android.content.ComponentCallbacks;

import chat.list.ChatListViewModel;

import com.google.android.gms.internal.ads.b8_2;

import function.NoArgFunction;

import runtime.LambdaBase;
import runtime.TypeRefs;

/**
 * Resolves ChatListViewModel for this fragment, using the store from storeOwnerProvider. It runs
 * only when viewModelLazy is first read.
 */
public final class ViewModelResolver extends LambdaBase implements NoArgFunction {

    public final NoArgFunction storeOwnerProvider;
    public final ComponentCallbacks fragment;

    public ViewModelResolver(ComponentCallbacks fragment, StoreOwnerProvider storeOwnerProvider) {
        super(0);
        this.fragment = fragment;
        this.storeOwnerProvider = storeOwnerProvider;
    }

    @Override
    public Object invoke() {
        return b8_2.n(this.fragment, TypeRefs.of(ChatListViewModel.class), storeOwnerProvider);
    }
}
