package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode.Companion (the layout node's constructor and setters); its other names hand on here. */
public final class ComposeNodeFactories {
    public static final NodeConstructor constructor = new NodeConstructor();
    public static final SetFunction setMeasurePolicy = new SetFunction(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final SetFunction setLocalMap = new SetFunction(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final SetFunction setCompositeKeyHash = new SetFunction(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final SetFunction setModifier = new SetFunction(ComposeUiNode.Companion.getSetModifier());
}
