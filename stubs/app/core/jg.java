package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt__CollectionsKt under R8's name: h is listOf(vararg). */
public final class jg {
    public static List h(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
