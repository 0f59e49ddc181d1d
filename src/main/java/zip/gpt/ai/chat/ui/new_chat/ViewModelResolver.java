/*
 * Resolves MessageViewModel through Koin's resolveViewModel, using the store of the ViewModelOwner
 * from the given provider, empty creation extras and the fragment's Koin scope. The fragment's
 * lazy calls it once, so the view model is kept in the fragment's own store.
 */
package zip.gpt.ai.chat.ui.new_chat;

import android.content.ComponentCallbacks;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;

import chat.message.MessageViewModel;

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
        // The cast holds for StoreOwnerProvider in this package, which returns a ViewModelOwner.
        ViewModelOwner owner = (ViewModelOwner) storeOwnerProvider.invoke();
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MessageViewModel.class), owner.getStoreOwner().getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
