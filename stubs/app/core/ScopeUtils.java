package app.core;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;

/** rememberCoroutineScope's outline (the scope made and remembered) and a number's text, under the files' name. */
public final class ScopeUtils {
    public static ScopeHolder scopeHolder(CoroutineContext context, Composer composer) {
        ScopeHolder holder = new ScopeHolder(EffectsKt.createCompositionCoroutineScope(context, composer.real));
        composer.updateRememberedValue(holder);
        return holder;
    }

    public static String withNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
