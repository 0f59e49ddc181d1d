/*
 * A supplier that builds "| put parameters on stack " followed by the holder's string form and a
 * trailing space, only when invoked.
 */
package di.resolution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import parameter.ParametersHolder;

public final class PutParametersLog extends Lambda implements Function0 {
    public final ParametersHolder $parametersHolder;

    public PutParametersLog(ParametersHolder parametersHolder) {
        super(0);
        this.$parametersHolder = parametersHolder;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = new StringBuilder("| put parameters on stack ");
        // append(Object) uses the holder's toString, or writes "null" when the holder is null.
        stringBuilder.append(this.$parametersHolder);
        stringBuilder.append(' ');
        return stringBuilder.toString();
    }
}
