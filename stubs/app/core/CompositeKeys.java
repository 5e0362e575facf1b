package app.core;

/** Compose's currentCompositeKeyHash under the files' name. */
public final class CompositeKeys {
    public static int current(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
