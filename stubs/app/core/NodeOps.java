package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class NodeOps {
    public static final NodeConstructor CONSTRUCTOR = ComposeNodeFactories.constructor;
    public static final SetFunction SET_MEASURE_POLICY = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction SET_LOCALS = ComposeNodeFactories.setLocalMap;
    public static final SetFunction SET_KEY_HASH = ComposeNodeFactories.setCompositeKeyHash;
    public static final SetFunction SET_MODIFIER = ComposeNodeFactories.setModifier;
}
