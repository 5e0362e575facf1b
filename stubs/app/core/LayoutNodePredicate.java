package app.core;

import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function1;

/** Compose's debugInspectorInfo (InspectableValueKt) under the files' name: Default.invoke wraps an inspector block. */
public final class LayoutNodePredicate {
    public static final LayoutNodePredicate Default = new LayoutNodePredicate();

    public Function1 invoke(Function1 block) {
        return InspectableValueKt.debugInspectorInfo(block);
    }
}
