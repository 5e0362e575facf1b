package app.core;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Compose's LaunchedEffect(key, block) under the files' name. */
public final class Await {
    public static void effect(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }
}
