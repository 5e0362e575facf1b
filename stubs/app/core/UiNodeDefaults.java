package app.core;

/** Compose's ComposeUiNode.Companion under another name of the files (see ComposeNodeFactories). */
public final class UiNodeDefaults {
    public static final Object INSTANCE = androidx.compose.ui.node.ComposeUiNode.Companion;
}
