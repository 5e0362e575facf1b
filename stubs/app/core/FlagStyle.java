package app.core;

import androidx.compose.ui.graphics.painter.Painter;

/** A painter under the files' name: what TextRenderer.render draws tinted. */
public final class FlagStyle extends LibraryValue {
    public FlagStyle(Painter painter) {
        super(painter);
    }
}
