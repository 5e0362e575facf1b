package app.core;

import kotlin.jvm.functions.Function2;

/**
 * One of Compose's ComposeUiNode setters under the files' names (NodeSetter, NodeUpdate, P2, KeySetter, …): sets
 * the real value behind the files' one on the node.
 */
public final class SetFunction implements NodeSetter, NodeUpdate, P2, LayoutDirectionBlock, KeySetter {
    private final Function2 setter;

    SetFunction(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public kotlin.Unit invoke(Object node, Object value) {
        setter.invoke(node, RealValue.of(value));
        return kotlin.Unit.INSTANCE;
    }
}
