package app.core;

/** Compose's Composer.Companion under R8's name: a is the runtime's Composer.Empty. */
public final class wi {
    public static final Object a = ComposerCompanion.EMPTY;
}
