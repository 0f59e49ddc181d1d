/*
 * A mutable set whose elements are the keys of one HashTable created in the constructor. Every
 * query and change is forwarded to that table, so the set keeps no state of its own.
 * Single-element add and remove turn the table's index results into booleans. The bulk operations
 * first call checkMutable on the table and then hand off to the superclass versions. Iteration
 * walks the table's keys through HashTable.KeyIterator.
 */
package app.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import af.e_2;
import lf.k_2;

public final class ObjectSet<E> extends e_2<E> implements Serializable {

    /**
     * This class touches only the table's key operations: addKey, findKey, removeKeyAt,
     * containsKey and KeyIterator. Because the field is public, changes made to the table
     * elsewhere show up in this set.
     */
    public final HashTable<E, ?> backing;


    public ObjectSet() {
        this.backing = new HashTable<>();
    }


    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(E obj) {
        // Only the sign of addKey's result matters here: 0 or 5 gives true, and -1 gives false.
        return this.backing.addKey(obj) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends E> collection) {
        k_2.f(collection, "elements");
        // checkMutable runs before super.addAll, so the check happens even for an empty collection
        // and before any element reaches add.
        this.backing.checkMutable();
        return super.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        this.backing.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final int e() {
        // The size comes straight from the table's length field; nothing is counted here.
        return this.backing.length;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator<E> iterator() {
        this.backing.getClass();
        // Each call builds a new KeyIterator over the same backing table.
        return new HashTable.KeyIterator<>(this.backing);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        HashTable<E, ?> table = this.backing;
        // checkMutable is called even when obj turns out to be absent.
        table.checkMutable();
        // A negative findKey result skips removal. For example, 3 leads to removeKeyAt(3) and
        // true, while -2 is set to -1 and gives false.
        int index = table.findKey((E) obj);
        if (index < 0) {
            index = -1;
        } else {
            table.removeKeyAt(index);
        }
        return index >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<? extends Object> collection) {
        k_2.f(collection, "elements");
        this.backing.checkMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<? extends Object> collection) {
        k_2.f(collection, "elements");
        this.backing.checkMutable();
        return super.retainAll(collection);
    }
}
