/*
 * Implements value equality and hashing for sets, so any two sets with the same elements compare
 * equal and share a hash code, whatever their concrete class.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractHashSetBase extends AbstractCollectionBase implements Set {
    /**
     * Marked transient, so Java serialization does not write this view.
     */
    public transient KeySetView keySetView;

    public AbstractHashSetBase(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        // A set always equals itself, so only another object needs the size and containment
        // checks.
        if (obj != this) {
            if (obj instanceof Set) {
                Set other = (Set) obj;
                try {
                    // Equal sizes plus containing every element of the other set proves both sets
                    // hold the same elements.
                    if (size() == other.size() && containsAll(other)) {
                        return equal;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // Sets whose elements cannot be compared are treated as unequal
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // A null element adds 0, so the hash is the plain sum of element hashes and does not
            // depend on iteration order.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
