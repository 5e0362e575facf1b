package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class ComposeNodes {
    public static final Object companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final NodeConstructor factory = ComposeNodeFactories.constructor;
    public static final SetFunction setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction setLocalMap = ComposeNodeFactories.setLocalMap;
    public static final SetFunction setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
    public static final SetFunction setModifier = ComposeNodeFactories.setModifier;
    public static final NodeConstructor nodeConstructor = ComposeNodeFactories.constructor;
    public static final SetFunction setCompositionLocalMap = ComposeNodeFactories.setLocalMap;
}
