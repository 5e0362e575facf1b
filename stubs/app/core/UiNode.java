package app.core;

/** Compose's ComposeUiNode under the files' name: COMPANION is its Companion (see ComposeNodeFactories). */
public class UiNode {
    public static final Object COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
