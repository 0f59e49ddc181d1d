/*
 * Wraps the fragment for Koin as a ViewModelOwner that pairs its ViewModelStoreOwner side with its
 * SavedStateRegistryOwner side, or with null when the fragment is not one; the cast throws if the
 * fragment is no ViewModelStoreOwner.
 */
package zip.gpt.ai.chat.ui.new_chat;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final ComponentCallbacks fragment;

    public StoreOwnerProvider(ComponentCallbacks fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.fragment;
        SavedStateRegistryOwner savedStateOwner = fragment instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner)fragment : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        // For a Fragment, reading the store throws when the fragment is detached, so resolution
        // fails here before any owner is built.
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(storeOwner, savedStateOwner);
    }
}
