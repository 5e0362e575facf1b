package app.core;

import coil.compose.SingletonAsyncImageKt;

/**
 * Coil's AsyncImage (SingletonAsyncImageKt) under R8's name: model, description, modifier and
 * content scale; the rest at their defaults.
 */
public final class rr0 {
    /** The defaults bits of AsyncImage's parameters other than those four. */
    private static final int DEFAULTS = 0b1111_1011_1000;

    public static void a(Object model, String contentDescription, Object modifier, Object contentScale, Composer composer, int changed) {
        ComposeCalls.call(SingletonAsyncImageKt.class, "AsyncImage-gl8XCv8", model, contentDescription, modifier, null, null, null,
                contentScale, 0f, null, 0, false, null, composer, changed, 0, DEFAULTS);
    }
}
