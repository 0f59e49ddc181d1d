/*
 * Adapts any Kotlin one-argument function to a LiveData Observer, calling it with each emitted
 * value; MessageFragment wraps one of its handler objects in each such observer.
 */
package zip.gpt.ai.chat.ui.new_chat;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hashCode both come from the wrapped function, so observers around the same
        // handler compare equal.
        return (o instanceof Observer && o instanceof FunctionAdapter) ? Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
