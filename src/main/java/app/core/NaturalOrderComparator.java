/*
 * Compares Comparable values in natural or reversed order, chosen by the order tag, with one
 * shared instance for each direction.
 */
package app.core;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSED = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(int i) {
        this.order = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Order 0 uses a.compareTo(b), and any other tag swaps the operands, so compare(1, 2) is
        // negative for NATURAL and positive for REVERSED. Null arguments fail the not-null checks
        // before any comparison.
        switch (this.order) {
            case 0:
                Comparable first = (Comparable) obj;
                Comparable second = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                return first.compareTo(second);
            default:
                Comparable left = (Comparable) obj;
                Comparable right = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                return right.compareTo(left);
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns the opposite singleton instead of wrapping this comparator.
        switch (this.order) {
            case 0:
                return REVERSED;
            default:
                return NATURAL;
        }
    }
}
