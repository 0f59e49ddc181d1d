/*
 * Checked exception holding a non-null message supplied at construction.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ValueException extends Exception {
    public ValueException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
