package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Compose foundation's Image (ImageKt) under the files' name. */
public final class ImageComposables {
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
                             float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, ModifierChain.real(modifier), alignment, contentScale, alpha, colorFilter, composer.real, changed, defaults);
    }
}
