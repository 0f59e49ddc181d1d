package zip.gpt.ai.chat.ui.chat;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment as the owner of the view-model store that Koin resolves in. The fragment
 * must be a ViewModelStoreOwner, or the cast throws.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final ComponentCallbacks fragment;

    public StoreOwnerProvider(ComponentCallbacks fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.fragment;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        return storeOwner;
    }
}
