package zip.gpt.ai.chat.ui.chat;

import androidx.lifecycle.Observer;

import base.BaseFunction;

import chat.list.ChatListUpdater;

import function.OneArgFunction;

import runtime.Checks;
import runtime.DelegatingFunction;

/**
 * Adapts a one-argument function to a LiveData Observer. equals and hashCode come from the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
public final class LiveDataObserver implements Observer, DelegatingFunction {

    public final OneArgFunction function;

    public LiveDataObserver(ChatListUpdater function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof Observer && o instanceof DelegatingFunction) ? Checks.areEqual(function, ((DelegatingFunction) o).getFunctionDelegate()) : false;
    }

    @Override
    public final BaseFunction<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
