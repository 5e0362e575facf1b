package app.core;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's EffectsKt under R8's name: a is DisposableEffect(key), c and d LaunchedEffect with two
 * keys and one, h createCompositionCoroutineScope (rememberCoroutineScope's scope).
 */
public final class ai0 {
    public static void a(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer.real, 0);
    }

    public static void c(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.real, 0);
    }

    public static void d(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }

    public static CoroutineScope h(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real);
    }
}
