package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose's ImageVector under another name of the files (see Icon). */
public class VectorIcon extends Icon {
    VectorIcon(ImageVector real) {
        super(real);
    }
}
