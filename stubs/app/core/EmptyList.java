package app.core;

import java.util.List;

/** Stands for kotlin.collections.EmptyList; INSTANCE is emptyList(). Yq is another name of it. */
public class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
