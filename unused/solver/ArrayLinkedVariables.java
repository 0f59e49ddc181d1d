/*
 * Stores one row's sparse coefficients as a singly linked list threaded through three parallel
 * arrays: each slot holds a variable id, its value and the slot of the next entry. New entries are
 * linked after the last entry with a smaller id, so the list keeps ascending id order, while
 * storage comes from freed slots or from doubling the arrays. Each add or unlink also updates the
 * SolverVariable's usage count and, depending on the flag passed, its membership in this row.
 * Positional accessors walk from head, so index lookups take time linear in size.
 */
package solver;

import java.util.Arrays;

public final class ArrayLinkedVariables
        implements ArrayRow.ArrayRowVariables {
    /**
     * The row these coefficients belong to; it is passed to addToRow and removeFromRow on each
     * variable.
     */
    public final ArrayRow row;
    /**
     * Supplies indexedVariables, which turns a stored id back into its SolverVariable.
     */
    public final LinearSystem system;
    /**
     * Number of linked entries; every traversal also stops after this many steps.
     */
    public int size = 0;
    /**
     * Current array length; it starts at 8 and doubles whenever no slot is free.
     */
    public int capacity = 8;
    /**
     * A slot whose id is -1 has been freed by removeVariable and may be reused.
     */
    public int[] variableIds;
    /**
     * Slot of the following entry, or -1 at the end of the list.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in fill order; while full, it instead points at a slot to try
     * reusing.
     */
    public int tail = -1;
    /**
     * Set once tail reaches the last slot or size reaches the array length; cleared only by clear
     * or by growing the arrays.
     */
    public boolean full = false;

    public ArrayLinkedVariables(ArrayRow arrayRow, LinearSystem linearSystem) {
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];
        this.row = arrayRow;
        this.system = linearSystem;
    }

    @Override
    public final float updateFromRow(ArrayRow row, boolean updateReferencesWithVariable) {
        float value = this.getVariableValue(row.variable);
        this.removeVariable(row.variable, updateReferencesWithVariable);
        ArrayRow.ArrayRowVariables rowVariables = row.variables;
        int rowVariablesSize = rowVariables.getSize();

        for (int index = 0; index < rowVariablesSize; ++index) {
            SolverVariable variable = rowVariables.getVariable(index);
            this.addToVariable(variable, rowVariables.getVariableValue(variable) * value, updateReferencesWithVariable);
        }

        return value;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final SolverVariable getVariable(int arg) {
        int iterationCount = 0;
        int element = this.head;
        while (element != -1 && iterationCount < this.size) {
            if (iterationCount == arg) {
                return ((SolverVariable[]) this.system.indexedVariables)[this.variableIds[element]];
            }
            element = this.nextIndices[element];
            ++iterationCount;
        }
        return null;
    }

    @Override
    public final void clear() {
        int iterationCount = 0;
        int element = this.head;

        while (element != -1 && iterationCount < this.size) {
            SolverVariable variable = ((SolverVariable[]) this.system.indexedVariables)[this.variableIds[element]];
            if (variable != null) {
                variable.removeFromRow(this.row);
            }
            element = this.nextIndices[element];
            ++iterationCount;
        }
        this.head = this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final void invert() {
        int iterationCount = 0;
        for (int element = this.head; element != -1 && iterationCount < this.size; element = this.nextIndices[element]) {
            this.values[element] *= -1.0F;
            ++iterationCount;
        }
    }

    @Override
    public final float getValueAt(int index) {
        int iterationCount = 0;
        for (int element = this.head; element != -1 && iterationCount < this.size; element = this.nextIndices[element]) {
            if (iterationCount == index) {
                return this.values[element];
            }
            ++iterationCount;
        }
        return 0.0F;
    }

    @Override
    public final boolean hasVariable(SolverVariable variable) {
        if (this.head == -1) {
            return false;
        } else {
            int iterationCount = 0;
            for (int element = this.head; element != -1 && iterationCount < this.size; element = this.nextIndices[element]) {
                if (this.variableIds[element] == variable.id) {
                    return true;
                }
                ++iterationCount;
            }
            return false;
        }
    }

    @Override
    public final float getVariableValue(SolverVariable variable) {
        int iterationCount = 0;
        int element = this.head;
        while (element != -1 && iterationCount < this.size) {
            if (this.variableIds[element] == variable.id) {
                return this.values[element];
            }
            element = this.nextIndices[element];
            ++iterationCount;
        }
        return 0.0F;
    }

    @Override
    public final void addOrUpdate(SolverVariable variable, float value) {
        // An exact zero removes the entry and also drops the variable's membership in this row.
        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else {
            // When the list is empty, the first entry always goes into slot 0.
            if (this.head == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = variable.id;
                this.nextIndices[this.head] = -1;
                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int previous = -1;
                int count = 0;
                int i = this.head;

                // find the entry of this variable, remembering the last entry with a smaller id
                while (i != -1 && count < this.size) {
                    // An existing entry is overwritten in place; its usage count and row
                    // membership stay as they were.
                    if (this.variableIds[i] == variable.id) {
                        this.values[i] = value;
                        return;
                    }
                    // With the list in ascending id order, this ends as the last smaller entry,
                    // the one to insert after; -1 means insert at head.
                    if (this.variableIds[i] < variable.id) {
                        previous = i;
                    }

                    i = this.nextIndices[i]; // next index
                    ++count;
                }

                // Slot selection, for example with capacity 8: a list that is not full, with tail
                // 3, takes slot 4; a full list whose tail slot was freed reuses that slot;
                // otherwise a freed (-1) slot is searched for, and if size equals capacity the
                // arrays grow to 16 and slot 8 is used.
                int position = this.tail + 1; // next slot after the tail by default
                if (this.full) {
                    // reuse the tail slot if it was freed, otherwise search for one
                    position = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
                }

                if (position >= this.variableIds.length && this.size < this.variableIds.length) { // no slot after the tail, but free slots remain
                    for (int k = 0; k < this.variableIds.length; ++k) { // iterate every element
                        if (this.variableIds[k] == -1) { // to find a free one
                            position = k; // set that free spot as position
                            break;
                        }
                    }
                }

                if (position >= this.variableIds.length) { // no free slot left
                    position = this.variableIds.length; // set position to max length
                    this.capacity *= 2; // extend the capacity of all arrays
                    this.full = false; // since capacity increased so can't be full
                    this.tail = position - 1;
                    // Arrays.copyOf keeps the existing slots and pads the rest with zeros, so
                    // links and -1 markers survive the growth.
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[position] = variable.id;
                this.values[position] = value;
                // Splices the entry after its predecessor, or in front of head when every existing
                // id is larger.
                if (previous != -1) {
                    this.nextIndices[position] = this.nextIndices[previous];
                    this.nextIndices[previous] = position;
                } else {
                    this.nextIndices[position] = this.head;
                    this.head = position;
                }

                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // The list counts as full once every slot is in use, even if tail has not reached
                // the end.
                if (this.size >= this.variableIds.length) {
                    this.full = true;
                }

                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }

        }
    }

    @Override
    public final float removeVariable(SolverVariable solverVariable, boolean removeFromDefinition) {
        if (this.head == -1) {
            return 0.0F;
        } else {
            int count = 0;
            int previous = -1;

            for (int i = this.head; i != -1 && count < this.size; ++count) {
                if (this.variableIds[i] == solverVariable.id) { // if variable found
                    if (i == this.head) { // and it's head
                        this.head = this.nextIndices[i]; // shift head to next one
                    } else {
                        this.nextIndices[previous] = this.nextIndices[i]; // skip this variable then
                    }

                    if (removeFromDefinition) {
                        solverVariable.removeFromRow(this.row);
                    }

                    solverVariable.usageInRowCount--;
                    this.size--; // decrement the size

                    variableIds[i] = -1; // this index is now free for later insertions

                    // While full, tail is pointed at the freed slot so the next insertion reuses
                    // it before scanning.
                    if (this.full) {
                        this.tail = i;
                    }

                    // The value is still in the array, so it can be returned after the slot is
                    // freed.
                    return this.values[i];
                }

                previous = i;
                i = this.nextIndices[i];
            }

            return 0.0F;
        }
    }

    @Override
    public final void addToVariable(SolverVariable solverVariable, float value, boolean removeFromDefinition) {
        // Additions within ±0.001 of zero are ignored entirely, so they never create an entry.
        if (!(value > -0.001F) || !(value < 0.001F)) {
            if (this.head == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = solverVariable.id;
                this.nextIndices[this.head] = -1;
                ++solverVariable.usageInRowCount;
                solverVariable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }

            } else {
                int count = 0;
                int previous = -1;
                for (int i = this.head; i != -1 && count < this.size; ++count) {
                    if (this.variableIds[i] == solverVariable.id) {
                        this.values[i] += value;
                        // Example: 0.5 plus -0.4995 leaves 0.0005, which is snapped to 0, and the
                        // entry is then unlinked.
                        if (this.values[i] > -0.001F && this.values[i] < 0.001F) {
                            this.values[i] = 0.0F;
                        }

                        if (this.values[i] == 0.0F) {
                            if (i == this.head) {
                                this.head = this.nextIndices[i];
                            } else {
                                this.nextIndices[previous] = this.nextIndices[i];
                            }

                            if (removeFromDefinition) {
                                solverVariable.removeFromRow(this.row);
                            }

                            if (this.full) {
                                this.tail = i;
                            }

                            solverVariable.usageInRowCount--;
                            this.size--;
                        }

                        return;
                    }
                    if (this.variableIds[i] < solverVariable.id) {
                        previous = i;
                    }
                    i = this.nextIndices[i];
                }

                // Free-slot choice and growth follow the same steps as in addOrUpdate.
                int nextAvailable = this.tail + 1;
                if (this.full) {
                    // reuse the tail slot if it was freed, otherwise search for one
                    nextAvailable = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
                }

                if (nextAvailable >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int k = 0; k < this.variableIds.length; ++k) {
                        if (this.variableIds[k] == -1) {
                            nextAvailable = k;
                            break;
                        }
                    }
                }

                if (nextAvailable >= this.variableIds.length) {
                    nextAvailable = this.variableIds.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = nextAvailable - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[nextAvailable] = solverVariable.id;
                this.values[nextAvailable] = value;

                if (previous != -1) {
                    this.nextIndices[nextAvailable] = this.nextIndices[previous];
                    this.nextIndices[previous] = nextAvailable;
                } else {
                    this.nextIndices[nextAvailable] = this.head;
                    this.head = nextAvailable;
                }

                ++solverVariable.usageInRowCount;
                solverVariable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // Unlike addOrUpdate, this method sets full only when tail reaches the end.
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }

            }
        }
    }

    @Override
    public final void divideAll(float amount) {
        int index = 0;
        for (int variableIndex = this.head; variableIndex != -1 && index < this.size; ++index) {
            this.values[variableIndex] /= amount;
            variableIndex = this.nextIndices[variableIndex];
        }

    }

    @Override
    public final String toString() {
        String result = "";
        int count = 0;

        for (int i = this.head; i != -1 && count < this.size; ++count) {
            result = result + " -> ";
            result = result + this.values[i] + " : ";
            result = result + ((SolverVariable[]) this.system.indexedVariables)[this.variableIds[i]];
            i = this.nextIndices[i];
        }

        return result;
    }
}
