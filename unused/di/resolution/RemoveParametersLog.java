/*
 * A single shared supplier that returns the fixed log text "| remove parameters from stack" each
 * time it is called.
 */
package di.resolution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveParametersLog extends Lambda implements Function0 {
    public static final RemoveParametersLog INSTANCE = new RemoveParametersLog();

    public RemoveParametersLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "| remove parameters from stack";
    }
}
