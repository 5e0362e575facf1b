package app.core;

/** Compose's ComposeUiNode under R8's name: h is its Companion (see UiNode). */
public final class ti {
    public static final Object h = UiNode.COMPANION;
}
