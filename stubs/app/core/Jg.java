package app.core;

/** Compose's column MeasurePolicy under R8's name (see Layouts). */
public final class Jg extends LayoutPolicy {
    Jg(androidx.compose.ui.layout.MeasurePolicy policy) {
        super(policy);
    }
}
