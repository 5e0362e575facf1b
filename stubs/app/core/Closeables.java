package app.core;

import java.io.Closeable;

/** Stands for kotlin.io.CloseableKt's closeFinally. */
public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
