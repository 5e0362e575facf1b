package app.core;

/** Compose's row MeasurePolicy under R8's name (see Layouts). */
public final class xW extends LayoutPolicy {
    xW(androidx.compose.ui.layout.MeasurePolicy policy) {
        super(policy);
    }
}
