/*
 * Passes each value a LiveData emits to the wrapped ChatListUpdater, adapting a Kotlin
 * one-argument function to an Observer.
 */
package zip.gpt.ai.chat.ui.chat;

import androidx.lifecycle.Observer;

import app.chatui.ChatListUpdater;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserver(ChatListUpdater function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object o) {
        // Two observers are equal when they wrap equal functions, and hashCode follows the same
        // function, so equals and hashCode stay consistent.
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
