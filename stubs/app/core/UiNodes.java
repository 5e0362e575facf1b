package app.core;

/** Compose's ComposeUiNode under another name of the files (see UiNode). */
public final class UiNodes extends UiNode {
}
