/*
 * Immutable hash set that keeps its elements twice. They sit in insertion order in elements, which
 * iteration and copying use, and in an open-addressed table that contains probes using tableMask.
 * Iteration goes through a list view over elements that is built on first use and cached. The hash
 * code is fixed at construction rather than recomputed.
 */
package app.core;

import java.util.Iterator;

public final class HashedImmutableSet extends BaseImmutableSet
{
    public static final HashedImmutableSet EMPTY;
    public static final Object[] EMPTY_ARRAY;
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient int size;
    public final transient Object[] table;
    public final transient int tableMask;
    
    public HashedImmutableSet(final int hashCodeValue, final int tableMask, final int size, final Object[] elements, final Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.tableMask = tableMask;
        this.size = size;
    }
    
    @Override
    public final boolean contains(final Object o) {
        if (o != null && this.table.length != 0) {
            // Linear probing over the hash table until a match or an empty slot.
            int rotateLeft = (int) (Integer.rotateLeft((int)(o.hashCode() * -862048943L), 15) * 461845907L);
            // Before masking, the hash is mixed by a multiply, a rotate by 15 bits and a second
            // multiply, which spreads hashCode values that differ only in high bits across slots.
            while (true) {
                // Masking keeps the probe index inside the table, so stepping past the last slot
                // wraps back to 0 when the table length is the mask plus one.
                rotateLeft &= this.tableMask;
                if (this.table[rotateLeft] == null) {
                    return false;
                }
                if (this.table[rotateLeft].equals(o)) {
                    return true;
                }
                rotateLeft = rotateLeft + 1;
            }
        }
        return false;
    }
    
    @Override
    public final int copyIntoArray(final Object[] elements) {
        System.arraycopy(this.elements, 0, elements, 0, this.size);
        return this.size;
    }
    
    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }
    
    @Override
    public final Iterator iterator() {
        BaseImmutableList list;
        if ((list = this.cachedList) == null) {
            list = this.createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }
    
    @Override
    public final int internalArrayEnd() {
        return this.size;
    }
    
    @Override
    public final int internalArrayStart() {
        return 0;
    }
    
    @Override
    public final Object[] internalArray() {
        return this.elements;
    }
    
    public final ArrayImmutableList createAsList() {
        // An empty set returns the shared empty list instead of allocating a new one.
        if (this.size == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(this.size, this.elements);
    }
    
    @Override
    public final int size() {
        return this.size;
    }
    
    static {
        // The empty set uses one zero-length array for both elements and table, so contains
        // returns false at once and size is 0.
        EMPTY = new HashedImmutableSet(0, 0, 0, EMPTY_ARRAY = new Object[0], HashedImmutableSet.EMPTY_ARRAY);
    }
}
