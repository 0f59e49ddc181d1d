/*
 * Trims leading and trailing whitespace from the single string it is given. TitleShortener passes
 * the shared INSTANCE to joinToString so that each kept word is trimmed before joining.
 */
package app.chat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TrimStringFunction extends Lambda implements Function1 {
    public static final TrimStringFunction INSTANCE = new TrimStringFunction();

    public TrimStringFunction() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return StringsKt.trim((CharSequence) it).toString();
    }
}
