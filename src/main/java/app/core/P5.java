package app.core;

/** R8's name of StringFormatter: l is builderOf. */
public final class P5 extends StringFormatter {
    public static StringBuilder l(Object... parts) {
        return builderOf(parts);
    }
}
