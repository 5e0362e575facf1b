package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class UiNodeCompanion {
    public static final Object INSTANCE = UiNode.COMPANION;
    public static final NodeConstructor factory = ComposeNodeFactories.constructor;
    public static final NodeConstructor nodeFactory = factory;
    public static final SetFunction setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction setLocals = ComposeNodeFactories.setLocalMap;
    public static final SetFunction setCompositionLocalMap = setLocals;
    public static final SetFunction setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
    public static final SetFunction setCompositeKeyHash = setKeyHash;
    public static final SetFunction setModifier = ComposeNodeFactories.setModifier;
}
