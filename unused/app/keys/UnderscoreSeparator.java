/*
 * A NamedValue whose value is always the single character "_".
 */
package app.keys;

import kotlin.jvm.internal.Intrinsics;

public final class UnderscoreSeparator implements NamedValue {
    public final String value;

    public UnderscoreSeparator() {
        this.value = "_";
    }

    /**
     * Every instance holds "_", so any two instances are equal and share one hash code and one
     * string form.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnderscoreSeparator)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((UnderscoreSeparator)other).value);
    }

    @Override // app.keys.NamedValue
    public String getValue() {
        return this.value;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return (String)this.value;
    }
}
