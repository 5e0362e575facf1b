package app.core;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

/** Compose's DelegatableNodeKt under R8's name: p is requireLayoutNode. */
public final class rD {
    public static LayoutNode p(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }
}
