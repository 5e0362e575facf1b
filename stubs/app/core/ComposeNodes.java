package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class ComposeNodes {
    public static final Object companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
