package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;

/** Compose's semantics modifier (SemanticsModifierKt) under the files' name. */
public final class SemanticsModifiers {
    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, ObjectFunction properties) {
        return ModifierChain.of(SemanticsModifierKt.semantics(ModifierChain.real(modifier), mergeDescendants, receiver -> {
            properties.invoke(receiver);
            return Unit.INSTANCE;
        }));
    }
}
