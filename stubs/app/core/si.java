package app.core;

/**
 * Compose's ComposeUiNode.Companion under R8's names (see ComposeNodeFactories): the fields b
 * Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f
 * SetCompositeKeyHash; its getters a() Constructor, b() SetCompositeKeyHash, c() SetMeasurePolicy,
 * d() SetModifier, e() SetResolvedCompositionLocals.
 */
public final class si {
    public static final NodeConstructor b = ComposeNodeFactories.constructor;
    public static final SetFunction c = ComposeNodeFactories.setModifier;
    public static final SetFunction d = ComposeNodeFactories.setLocalMap;
    public static final SetFunction e = ComposeNodeFactories.setMeasurePolicy;
    public static final SetFunction f = ComposeNodeFactories.setCompositeKeyHash;

    public static NodeConstructor a() {
        return b;
    }

    public static SetFunction b() {
        return f;
    }

    public static SetFunction c() {
        return e;
    }

    public static SetFunction d() {
        return c;
    }

    public static SetFunction e() {
        return d;
    }
}
