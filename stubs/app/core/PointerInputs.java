package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.jvm.functions.Function2;

/** Compose's pointerInput modifier with one key. */
public final class PointerInputs {
    public static ModifierChain pointerInput(Modifier modifier, Object key, Function2 block) {
        return ModifierChain.of(SuspendingPointerInputFilterKt.pointerInput(ModifierChain.real(modifier), RealValue.of(key), block));
    }

    public static ModifierChain install(Modifier modifier, Object key, Object block) {
        return ModifierChain.of(SuspendingPointerInputFilterKt.pointerInput(ModifierChain.real(modifier), RealValue.of(key), (Function2) block));
    }
}
