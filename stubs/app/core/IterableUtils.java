package app.core;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's toList. */
public final class IterableUtils {
    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
