package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Stands for Compose's ImageVector under the files' name: it holds the real vector. */
public class Icon {
    public final ImageVector real;

    Icon(ImageVector real) {
        this.real = real;
    }
}
