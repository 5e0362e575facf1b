/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal slot.
 */
package app.core;

import android.text.TextPaint;

public final class TextMeasure {
    public static final ThreadLocal threadCache = new ThreadLocal();

    public final TextPaint textPaint = new TextPaint();

    public TextMeasure() {
        textPaint.setTextSize(10f);
    }
}
