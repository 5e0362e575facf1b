package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/** One of the library interfaces R8 merged into CoreHelper: record(int, value) (which library's is not known). */
public interface Equality {
    void record(int i, Serializable serializable);

    /** kotlin.jvm.internal.Intrinsics.areEqual under this name of the files. */
    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
