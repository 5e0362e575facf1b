package app.core;

/** Compose's Composer.Empty under another name of the files (see ComposerCompanion). */
public final class ComposerMarkers extends ComposerCompanion {
}
