package app.core;

import kotlin.coroutines.CoroutineContext;

/** R8's outlines of the composer's group calls. */
public final class ComposerGroups {
    /** Closes the group (or node) and opens the next replaceable group: its remembered value. */
    public static Object switchGroup(Composer composer, boolean node, int key) {
        composer.end(node);
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** rememberCoroutineScope's remembered holder: a scope of the composition, cancelled when it leaves. */
    public static ScopeHolder createScopeHolder(CoroutineContext context, Composer composer) {
        ScopeHolder holder = new ScopeHolder(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer.real));
        composer.updateRememberedValue(holder);
        return holder;
    }
}
