/*
 * Finds text boundaries before or after an offset by passing the stored text and paint to
 * TextBoundaries. The length is read on each call, so the search range is always the whole current
 * text.
 */
package app.core;

import android.text.TextPaint;

public final class TextBoundaryIterator extends BoundaryBase {
  public final TextPaint paint;
  public final CharSequence text;

  public TextBoundaryIterator(CharSequence text, TextPaint paint) {
    this.text = text;
    this.paint = paint;
  }

  @Override
  public final int preceding(int offset) {
    CharSequence pageBreak = this.text;
    return TextBoundaries.preceding(paint, pageBreak, pageBreak.length(), offset);
  }

  @Override
  public final int following(int offset) {
    CharSequence pageBreak = this.text;
    return TextBoundaries.following(paint, pageBreak, pageBreak.length(), offset);
  }
}
