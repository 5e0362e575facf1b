package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Another name of Intrinsics (kotlin.jvm.internal.Intrinsics): checkNotNullParameter, areEqual. */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
