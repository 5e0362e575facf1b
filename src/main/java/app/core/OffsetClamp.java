/*
 * Clamps and converts pointer offsets between two ScrollState anchors and looks up positions in
 * the anchors' TextLayoutState. clampedOffset limits a point to the end anchor's bounds as seen
 * from the start anchor. The adjust methods convert a point from one anchor's space to the
 * other's. nearestIndex and isWithinBounds combine both before querying the anchor set.
 */
package app.core;

public final class OffsetClamp {
    public ScrollState startAnchor;
    public ScrollState endAnchor;
    public final TextLayoutState anchors;

    /**
     * startAnchor begins as null, so until it is set, clamping uses Rect.Empty and both adjust
     * methods return their input unchanged.
     */
    public OffsetClamp(TextLayoutState anchors, ScrollState innerCoordinator) {
        this.anchors = anchors;
        this.startAnchor = null;
        this.endAnchor = innerCoordinator;
    }

    /**
     * The bounds come from the end anchor only when the start anchor is attached, the end anchor
     * exists, and getBoundsIn returns a rectangle. Otherwise Rect.Empty is used. Each axis is
     * clamped on its own: with left 0 and right 100, an x of 150 becomes 100 and an x of -20
     * becomes 0.
     */
    public final long clampedOffset(long offset) {
        Rect bounds = Rect.Empty;
        ScrollState anchor = this.startAnchor;
        if (anchor != null) {
            Rect boundsIn;
            if ((anchor.isAttached()) && (this.endAnchor != null)) {
                boundsIn = this.endAnchor.getBoundsIn(anchor, true);
            } else {
                boundsIn = null;
            }
            if (boundsIn != null) {
                bounds = boundsIn;
            }
        }

        float x, y;
        if (OffsetBits.getX(offset) < bounds.left) {
            x = bounds.left;
        } else if (OffsetBits.getX(offset) > bounds.right) {
            x = bounds.right;
        } else {
            x = OffsetBits.getX(offset);
        }

        if (OffsetBits.getY(offset) < bounds.top) {
            y = bounds.top;
        } else if (OffsetBits.getY(offset) > bounds.bottom) {
            y = bounds.bottom;
        } else {
            y = OffsetBits.getY(offset);
        }

        return PointFactory.pack(x, y);
    }

    /**
     * Clamping is optional here, but conversion into the start anchor's space always happens
     * before indexOf runs.
     */
    public final int nearestIndex(boolean useClamped, long pointer) {
        if (useClamped) {
            pointer = clampedOffset(pointer);
        }
        long adjusted = adjustForStartAnchor(pointer);
        return anchors.anchorSet.indexOf(adjusted);
    }

    /**
     * Always clamps and converts first. It then picks the entry by y and tests x against that
     * entry's start and end positions, with both ends inclusive.
     */
    public final boolean isWithinBounds(long pointer) {
        long adjusted = adjustForStartAnchor(clampedOffset(pointer));
        int index = anchors.anchorSet.indexAt(OffsetBits.getY(adjusted));
        return OffsetBits.getX(adjusted) >= anchors.startPosition(index) && OffsetBits.getX(adjusted) <= anchors.endPosition(index);
    }

    /**
     * Converts only when both anchors are non-null and attached. Otherwise the offset is returned
     * as it was.
     */
    public final long adjustForStartAnchor(long period) {
        long pageOffset = period;
        ScrollState start = this.startAnchor;
        if (start != null) {
            if (!start.isAttached()) start = null;
            if (start != null) {
                ScrollState end = this.endAnchor;
                if (end != null) {
                    if (!end.isAttached()) end = null;
                    if (end != null) {
                        pageOffset = start.convertOffset(end, period);
                    }
                }
            }
        }
        return pageOffset;
    }

    /**
     * The mirror of adjustForStartAnchor: it converts with the anchors swapped, under the same
     * attachment conditions.
     */
    public final long adjustForEndAnchor(long period) {
        long pageOffset = period;
        ScrollState start = this.startAnchor;
        if (start != null) {
            if (!start.isAttached()) start = null;
            if (start != null) {
                ScrollState end = this.endAnchor;
                if (end != null) {
                    if (!end.isAttached()) end = null;
                    if (end != null) {
                        pageOffset = end.convertOffset(start, period);
                    }
                }
            }
        }
        return pageOffset;
    }
}
