package zip.gpt.ai.chat.ui.settings;

import androidx.lifecycle.Observer;

import functions.SingleArgFunction;

import handlers.SettingsStateHandler;

import lang.FunctionMarker;

import runtime.Checks;
import runtime.DelegatingFunction;

/**
 * Adapts a single-argument handler to a LiveData Observer. Equality follows the wrapped handler,
 * so two wrappers of one handler count as the same observer.
 */
public final class FunctionObserver implements Observer, DelegatingFunction {
    public final SingleArgFunction handler;

    public FunctionObserver(SettingsStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final FunctionMarker<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object obj) {
        handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof Observer && obj instanceof DelegatingFunction) {
            equals = Checks.areEqual(handler, ((DelegatingFunction) obj).getFunctionDelegate());
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
