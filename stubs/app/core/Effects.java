/*
 * Passes keys, blocks and the runtime composer to Compose's effects; both context methods return
 * the empty context.
 */
package app.core;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's effects (EffectsKt) under the files' name. */
public final class Effects {
    /** rememberCoroutineScope's context: none of its own. */
    public static CoroutineContext compositionContext(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    public static CoroutineContext scopeContext(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    public static void launchedEffect(Object key, Composer composer, Object block) {
        EffectsKt.LaunchedEffect(RealValue.of(key), (Function2) block, composer.real, 0);
    }

    public static void launchedEffectPair(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(RealValue.of(key1), RealValue.of(key2), (Function2) block, composer.real, 0);
    }

    public static void disposableEffect(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(RealValue.of(key), (Function1) effect, composer.real, 0);
    }

    public static void sideEffect(Object effect, Composer composer) {
        EffectsKt.SideEffect((Function0) effect, composer.real, 0);
    }
}
