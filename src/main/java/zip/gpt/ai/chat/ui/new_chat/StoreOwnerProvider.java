package zip.gpt.ai.chat.ui.new_chat;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import function.NoArgFunction;

import runtime.Checks;
import runtime.LambdaBase;

import savedstate.SavedStateOwner;

import viewmodel.StoreHolder;

/**
 * Supplies the fragment's view-model store, plus its saved-state owner when it has one (null
 * otherwise). The fragment must be a ViewModelStoreOwner, or the cast throws.
 */
public final class StoreOwnerProvider extends LambdaBase implements NoArgFunction {

    public final ComponentCallbacks fragment;

    public StoreOwnerProvider(ComponentCallbacks fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.fragment;
        SavedStateOwner savedStateOwner = fragment instanceof SavedStateOwner ? (SavedStateOwner)fragment : null;
        Checks.checkParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Checks.checkExpression(viewModelStore, "storeOwner.viewModelStore");
        return (Object)(new StoreHolder(viewModelStore, savedStateOwner));
    }
}
