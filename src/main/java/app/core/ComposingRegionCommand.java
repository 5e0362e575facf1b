/*
 * Edit command that replaces the buffer's composing region with [start, end). It clears any
 * current composition, clamps both ends into the text, and sets the new region with its ends
 * ordered low to high. Equality and hashing use start and end only.
 */
package app.core;

public final class ComposingRegionCommand implements BufferEdit {
    public final int start;
    public final int end;

    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditBuffer editor) {
        // -1 in both fields marks "no composition", so any old region is dropped before the new
        // one is applied.
        if (editor.compositionStart != -1) {
            editor.compositionStart = -1;
            editor.compositionEnd = -1;
        }
        PieceBuffer text = editor.text;
        int length = text.length();
        // Both ends are clamped to [0, length]: start -3 and end 50 on a 10-character text become
        // 0 and 10.
        int startIndex = Delay2.clamp(this.start, 0, length);
        int length1 = text.length();
        int endIndex = Delay2.clamp(this.end, 0, length1);
        // Equal clamped ends leave no composition at all, because the old region was already
        // cleared above.
        if (startIndex != endIndex) {
            // Reversed input such as start 7, end 2 is normalised to setComposition(2, 7).
            if (startIndex < endIndex) {
                editor.setComposition(startIndex, endIndex);
            } else {
                editor.setComposition(endIndex, startIndex);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposingRegionCommand)) {
            return false;
        }
        ComposingRegionCommand other = (ComposingRegionCommand) o;
        int otherStart = other.start;
        if (this.start != otherStart) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        return start * 31 + end;
    }

    @Override
    public final String toString() {
        return Helpers.finishWith(new StringBuilder("SetComposingRegionCommand(start=").append(start).append(", end="), end, ')');
    }
}
