package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode.Constructor under the files' names (NodeFactory, EmptyState, Pi, …): makes a layout node. */
public final class NodeConstructor implements NodeFactory, EmptyState, ComposeNodeLambda, Pi {
    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}
