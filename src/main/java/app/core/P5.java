package app.core;

/**
 * R8's name of StringFormatter: l is builderOf; f, g, u and v join their parts into a string; q is
 * the key-hash outline (setKeyHash).
 */
public final class P5 extends StringFormatter {
    public static StringBuilder l(Object... parts) {
        return builderOf(parts);
    }

    public static String f(Object first, Object second) {
        return concatLabeled(first, second);
    }

    public static String g(Object first, Object second, Object third) {
        return concatLabeled(first, second, third);
    }

    public static String u(Object first, Object second) {
        return concatLabeled(first, second);
    }

    public static String v(Object first, Object second, Object third) {
        return concatLabeled(first, second, third);
    }

    public static void q(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        setKeyHash(hash, composer, key, setter);
    }
}
