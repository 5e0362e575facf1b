package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class NodeSetters {
    public static NodeFactory factory() {
        return ComposeNodeFactories.constructor;
    }

    public static SetFunction measurePolicySetter() {
        return ComposeNodeFactories.setMeasurePolicy;
    }

    public static SetFunction localsSetter() {
        return ComposeNodeFactories.setLocalMap;
    }

    public static SetFunction keySetter() {
        return ComposeNodeFactories.setCompositeKeyHash;
    }

    public static SetFunction modifierSetter() {
        return ComposeNodeFactories.setModifier;
    }
}
