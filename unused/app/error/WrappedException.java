/*
 * Checked exception that pairs a required non-null message with the exception that caused it.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception cause) {
        super(msg, cause);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
