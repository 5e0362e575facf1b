package app.core;

/** Compose's Composer.Companion under the files' name: EMPTY is the runtime's Composer.Empty. */
public class ComposerCompanion {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
