/*
 * Holds an onClose function as a value: equality and hashing depend on onClose alone, and toString
 * prints it.
 */
package app.scope;

import kf.l;

import lf.k_2;

import ze.y_2;

public final class Callbacks<T> {
    /**
     * The field is final and set to null, so every instance holds null and hashCode returns 0.
     */
    public final l<T, y_2> onClose = null;

    public Callbacks() {
        this(null);
    }

    /**
     * The argument is ignored. The no-argument constructor delegates here with null.
     */
    public Callbacks(Object o) {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) other;
        if (!k_2.a(this.onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        l<T, y_2> lVar = this.onClose;
        if (lVar == null) {
            return 0;
        }
        return lVar.hashCode();
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=" + this.onClose + ')';
    }
}
