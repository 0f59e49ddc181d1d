/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to the wrapped handler. Equality and hash code both follow the handler, so two adapters
 * wrapping equal functions compare equal.
 */
package zip.gpt.ai.chat.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    public FunctionObserver(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object obj) {
        handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        // Any object that is both an Observer and a FunctionAdapter qualifies, whatever its class;
        // it is equal when its delegate equals this handler, and null or other types are never
        // equal.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            equals = Intrinsics.areEqual(handler, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
