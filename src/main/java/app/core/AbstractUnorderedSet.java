/*
 * Gives Set subclasses of Kotlin's AbstractCollection set-style equality and hashing. equals
 * compares sizes first and then containment, and hashCode sums the element hashes, so element
 * order never affects either result.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractUnorderedSet extends AbstractCollection implements Set {
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean isSet = o instanceof Set;
        boolean result = false;
        if (!isSet) {
            return false;
        }
        Set set = (Set) o;
        Intrinsics.checkNotNullParameter(set, "other");
        // Equal sizes plus containsAll mean equal sets: {1,2} against {2,1} gives true, while
        // {1,2} against {1,2,3} stops at the size check.
        return size() == set.size() ? containsAll((Collection) set) : result;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // A null element adds 0, so it still contributes consistently to the sum.
            i += o != null ? o.hashCode() : 0;
        }
        return i;
    }
}
