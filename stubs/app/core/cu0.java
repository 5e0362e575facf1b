package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function3;

/** Compose's ComposedModifierKt under R8's name: d is materializeModifier (see Materializer), a composed(factory). */
public final class cu0 {
    public static ModifierChain d(Composer composer, Modifier modifier) {
        return Materializer.materialize(composer, modifier);
    }

    public static ModifierChain a(Modifier modifier, Function3 factory) {
        return ModifierChain.of(ComposedModifierKt.composed(ModifierChain.real(modifier), InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
