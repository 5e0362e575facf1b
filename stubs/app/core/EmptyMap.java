package app.core;

import java.util.Map;

/** Stands for kotlin.collections.EmptyMap, the map that emptyMap() gives. */
public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
