package app.core;

/** Compose's box MeasurePolicy under R8's name (see Layouts). */
public final class qI extends LayoutPolicy {
    qI(androidx.compose.ui.layout.MeasurePolicy policy) {
        super(policy);
    }
}
