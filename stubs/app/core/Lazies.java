package app.core;

import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt.lazy (synchronized); hands on to it. */
public final class Lazies {
    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(kotlin.LazyKt.lazy(initializer));
    }
}
