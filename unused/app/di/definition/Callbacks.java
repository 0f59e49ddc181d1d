/*
 * Wraps an onClose callback of type Function1<T, Unit> in a value-style class whose equals,
 * hashCode and toString depend only on that field.
 */
package app.di.definition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    public final Function1<T, Unit> onClose = null;

    public Callbacks() {
        this(null);
    }

    // The argument is not stored; onClose always stays null.
    public Callbacks(Object o) {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Callbacks)) {
            return false;
        }
        Callbacks other = (Callbacks) o;
        // Intrinsics.areEqual handles null, so two instances whose onClose is null compare equal.
        if (!Intrinsics.areEqual(onClose, other.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Function1<T, Unit> onClose = this.onClose;
        // A null onClose hashes to 0, consistent with equals; with the constructors shown, every
        // instance hashes to 0 and prints as Callbacks(onClose=null).
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=" + onClose + ")";
    }
}
