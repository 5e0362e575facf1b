package app.core;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

/** Compose's rememberVectorPainter (VectorPainterKt) under the files' name. */
public final class VectorPainters {
    public static VectorPainter rememberVectorPainter(Icon icon, Composer composer) {
        return VectorPainterKt.rememberVectorPainter(icon.real, composer.real, 0);
    }
}
