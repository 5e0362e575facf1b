package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class UiNodeSetters {
    public static final NodeConstructor nodeFactory = ComposeNodeFactories.constructor;
    public static final SetFunction policySetter = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction localsSetter = ComposeNodeFactories.setLocalMap;
    public static final SetFunction keyHashSetter = ComposeNodeFactories.setCompositeKeyHash;
    public static final SetFunction modifierSetter = ComposeNodeFactories.setModifier;
    public static final NodeConstructor constructor = ComposeNodeFactories.constructor;
    public static final SetFunction setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction setLocals = ComposeNodeFactories.setLocalMap;
    public static final SetFunction setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
    public static final SetFunction setModifier = ComposeNodeFactories.setModifier;
}
