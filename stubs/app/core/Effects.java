package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Compose's effects (EffectsKt) under the files' name. */
public final class Effects {
    /** rememberCoroutineScope's context: none of its own. */
    public static CoroutineContext compositionContext(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(RealValue.of(key), block, composer.real, 0);
    }
}
