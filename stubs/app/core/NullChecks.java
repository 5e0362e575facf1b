package app.core;

/** Another name of Intrinsics.checkNotNullParameter (kotlin.jvm.internal.Intrinsics). */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
