package app.core;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under R8's name: q contains, t firstOrNull, C sortedWith. */
public final class ig {
    public static boolean q(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object t(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List C(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
