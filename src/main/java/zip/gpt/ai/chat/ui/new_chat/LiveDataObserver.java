package zip.gpt.ai.chat.ui.new_chat;

import androidx.lifecycle.Observer;

import base.BaseFunction;

import function.OneArgFunction;

import runtime.Checks;
import runtime.DelegatingFunction;

/**
 * Adapts any one-argument function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so wrappers around the same function count as one observer.
 */
public final class LiveDataObserver implements Observer, DelegatingFunction {

    public final OneArgFunction function;

    public LiveDataObserver(OneArgFunction function) {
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
