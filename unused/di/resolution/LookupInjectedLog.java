/*
 * Builds a lookup log line only when it is invoked. The line is made from the type's full name,
 * given by ClassNames, and the qualifier's string form, and ends in "look in injected parameters".
 */
package di.resolution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import naming.ClassNames;
import qualifier.Qualifier;

public final class LookupInjectedLog extends Lambda implements Function0 {
    public final KClass<?> $type;
    public final Qualifier $query;

    public LookupInjectedLog(KClass<?> type, Qualifier query) {
        super(0);
        this.$type = type;
        this.$query = query;
    }

    @Override
    public final Object invoke() {
        // For a type named a.B and a qualifier printing as q, this gives "- lookup? t:'a.B' -
        // q:'q' look in injected parameters".
        StringBuilder stringBuilder = new StringBuilder("- lookup? t:'");
        stringBuilder.append(ClassNames.fullName(this.$type));
        stringBuilder.append("' - q:'");
        stringBuilder.append(this.$query);
        stringBuilder.append("' look in injected parameters");
        return stringBuilder.toString();
    }
}
