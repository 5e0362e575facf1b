/*
 * Reads key hashes; remembers composition contexts.
 */
package app.core;

import androidx.compose.runtime.ComposablesKt;

/** Compose's currentCompositeKeyHash and rememberCompositionContext under the files' name. */
public final class CompositionHelpers {
    public static int currentKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static ParentContext rememberParentContext(Composer composer) {
        return new ParentContext(ComposablesKt.rememberCompositionContext(composer.real, 0));
    }
}
