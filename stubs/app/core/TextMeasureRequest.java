package app.core;

import androidx.compose.ui.text.TextLayoutResult;

/** Stands for Compose foundation's SelectableInfo (internal to Compose): state is its text layout. */
public final class TextMeasureRequest {
    public final TextLayoutResult state;

    public TextMeasureRequest(TextLayoutResult state) {
        this.state = state;
    }
}
