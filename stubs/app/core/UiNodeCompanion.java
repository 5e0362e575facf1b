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
    public static final NodeConstructor CONSTRUCTOR = factory;
    public static final SetFunction SET_MEASURE_POLICY = setMeasurePolicy;
    public static final SetFunction SET_LOCALS = setLocals;
    public static final SetFunction SET_KEY_HASH = setKeyHash;
    public static final SetFunction SET_MODIFIER = setModifier;

    public static NodeConstructor constructor() {
        return factory;
    }

    public static SetFunction setMeasurePolicy() {
        return setMeasurePolicy;
    }

    public static SetFunction setLocals() {
        return setLocals;
    }

    public static SetFunction setKeyHash() {
        return setKeyHash;
    }

    public static SetFunction setModifier() {
        return setModifier;
    }
}
