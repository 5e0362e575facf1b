/*
 * Finds user-perceived character boundaries in a fixed text with the platform's character
 * BreakIterator, answering next-boundary and previous-boundary queries from an offset.
 */
package app.core;

import java.text.BreakIterator;

public final class GraphemeSegmenter extends SegmenterBase {
    public final BreakIterator iterator;

    /**
     * The text is copied to a String here, so later edits to a mutable CharSequence are not seen.
     */
    public GraphemeSegmenter(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.iterator = characterInstance;
    }

    @Override // app.core.SegmenterBase
    public final int nextBoundary(int pos) {
        // Returns BreakIterator.DONE (-1) when pos is the last boundary.
        return this.iterator.following(pos);
    }

    @Override // app.core.SegmenterBase
    public final int previousBoundary(int pos) {
        // Returns BreakIterator.DONE (-1) when pos is the first boundary.
        return this.iterator.preceding(pos);
    }
}
