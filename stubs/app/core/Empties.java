package app.core;

/** Composer.Empty under another name of the files (see ComposerCompanion). */
public final class Empties {
    public static final Object EMPTY = ComposerCompanion.EMPTY;
}
