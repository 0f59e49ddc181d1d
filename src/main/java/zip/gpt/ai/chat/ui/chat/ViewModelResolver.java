/*
 * Produces the ChatListViewModel for ChatFragment's lazy: Koin's viewModelForClass builds its own
 * lazy with the given store-owner provider, and that value is read at once, so resolution happens
 * on the first read of the fragment's lazy.
 */
package zip.gpt.ai.chat.ui.chat;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import app.chatui.ChatListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

public final class ViewModelResolver extends Lambda implements Function0 {

    public final Function0 storeOwnerProvider;
    public final ComponentCallbacks fragment;

    public ViewModelResolver(ComponentCallbacks fragment, StoreOwnerProvider storeOwnerProvider) {
        super(0);
        this.fragment = fragment;
        this.storeOwnerProvider = storeOwnerProvider;
    }

    @Override
    public Object invoke() {
        // The fragment must be a Fragment, or this cast throws.
        return ViewModelLazyKt.viewModelForClass((Fragment) this.fragment, Reflection.getOrCreateKotlinClass(ChatListViewModel.class), null, storeOwnerProvider, null, null, null).getValue();
    }
}
