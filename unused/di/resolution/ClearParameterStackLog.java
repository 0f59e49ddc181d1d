/*
 * A single shared supplier that returns the fixed log text "| clear parameter stack" each time it
 * is called.
 */
package di.resolution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearParameterStackLog extends Lambda implements Function0 {
    public static final ClearParameterStackLog INSTANCE = new ClearParameterStackLog();

    public ClearParameterStackLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "| clear parameter stack";
    }
}
