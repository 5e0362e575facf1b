package app.core;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** rememberSaveable with its defaults' mask (bit 1: the auto saver); the key is left to the composition. */
public final class SaveableHelpers {
    public static Object rememberSaveable(Object[] inputs, Object saver, Function0 init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, Object>) RealValue.of(saver), null, (Function0<Object>) init, composer.real, changed, defaults | 4);
    }
}
