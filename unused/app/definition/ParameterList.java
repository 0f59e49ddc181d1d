/*
 * Holds a growable list of values that both constructors leave empty; toString passes that list
 * and the label "DefinitionParameters" to helper calls.
 */
package app.definition;

import af.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterList {
    public final List<Object> values = new ArrayList<>();

    public ParameterList() {
        this(null);
    }

    // the argument is ignored; the list always starts empty
    public ParameterList(Object initial) {
    }

    @Override
    public final String toString() {
        return Intrinsics.k(r_2.q0((Iterable) this.values), "DefinitionParameters");
    }
}
