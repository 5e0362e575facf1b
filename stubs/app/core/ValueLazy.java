package app.core;

/** Stands for kotlin.InitializedLazyImpl (lazyOf): a Lazy that already holds its value. */
public final class ValueLazy extends LazyValue {
    public ValueLazy(Object value) {
        super(kotlin.LazyKt.lazyOf(value));
    }
}
