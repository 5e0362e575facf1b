package app.core;

/** Stands for kotlin.Pair under R8's name: a is first, b second; equal by both. */
public final class IO extends LibraryValue {
    public final Object a;
    public final Object b;

    public IO(Object a, Object b) {
        super(new kotlin.Pair<>(a, b));
        this.a = a;
        this.b = b;
    }
}
