package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class ComposeNodes {
    public static final Object companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    public static final NodeFactory nodeConstructor = ComposeNodeFactories.constructor;

    public static final NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;

    public static final NodeSetter setCompositionLocalMap = ComposeNodeFactories.setLocalMap;

    public static final NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;

    public static final NodeSetter setModifier = ComposeNodeFactories.setModifier;
}
