package app.core;

/** Compose's currentCompositeKeyHash (ComposablesKt) under R8's name. */
public final class Zt0 {
    public static int b(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
