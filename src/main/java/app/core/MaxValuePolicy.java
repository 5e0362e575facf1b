/*
 * Measures children against a shared box. Every intrinsic size query returns the largest answer
 * among the children. Measure gives each child the same constraints and sizes the layout to the
 * widest width and the tallest height, which may come from different children, and an empty child
 * list yields 0 everywhere. Each measure also publishes that size to owner.size: lookahead passes
 * always write it and set hasMeasured, and after that plain passes stop writing.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MaxValuePolicy implements LayoutPolicy {
    /**
     * Set by the first lookahead measure and never cleared here; once it is true, only lookahead
     * passes update owner.size.
     */
    public boolean hasMeasured = false;
    public final MeasuredSizeHolder owner;

    public MaxValuePolicy(MeasuredSizeHolder owner) {
        this.owner = owner;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int size) {
        Integer max = null;
        if (list.isEmpty()) {
            max = null;
        } else {
            // The scan starts from the first child's value and keeps the larger value at each
            // step, so widths 30, 50 and 40 give 50.
            Integer candidate = Integer.valueOf(((MeasurableChild) list.get(0)).minIntrinsicWidth(size));
            int last = ArrayUtils.lastIndex(list);
            int index = 1;
            // With one child last is 0, the loop is skipped, and that child's value is returned as
            // is.
            if (1 <= last) {
                while (true) {
                    Integer next = Integer.valueOf(((MeasurableChild) list.get(index)).minIntrinsicWidth(size));
                    if (candidate.compareTo(next) < 0) {
                        candidate = next;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            max = candidate;
        }
        // max stays null only for an empty list, which is reported as 0.
        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int size) {
        Integer max = null;
        if (list.isEmpty()) {
            max = null;
        } else {
            // Same running-maximum scan as minIntrinsicWidth, applied to each child's minimum
            // height for the given width.
            Integer candidate = Integer.valueOf(((MeasurableChild) list.get(0)).minIntrinsicHeight(size));
            int last = ArrayUtils.lastIndex(list);
            int index = 1;
            if (1 <= last) {
                while (true) {
                    Integer next = Integer.valueOf(((MeasurableChild) list.get(index)).minIntrinsicHeight(size));
                    if (candidate.compareTo(next) < 0) {
                        candidate = next;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            max = candidate;
        }
        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int size) {
        Integer max = null;
        if (list.isEmpty()) {
            max = null;
        } else {
            // Largest of the children's maximum intrinsic widths; for example, 80, 120 and 90 give
            // 120.
            Integer candidate = Integer.valueOf(((MeasurableChild) list.get(0)).maxIntrinsicWidth(size));
            int last = ArrayUtils.lastIndex(list);
            int index = 1;
            if (1 <= last) {
                while (true) {
                    Integer next = Integer.valueOf(((MeasurableChild) list.get(index)).maxIntrinsicWidth(size));
                    if (candidate.compareTo(next) < 0) {
                        candidate = next;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            max = candidate;
        }
        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int size) {
        Integer max = null;
        if (list.isEmpty()) {
            max = null;
        } else {
            // Largest of the children's maximum intrinsic heights, using the same scan that starts
            // from the first child.
            Integer candidate = Integer.valueOf(((MeasurableChild) list.get(0)).maxIntrinsicHeight(size));
            int last = ArrayUtils.lastIndex(list);
            int index = 1;
            if (1 <= last) {
                while (true) {
                    Integer next = Integer.valueOf(((MeasurableChild) list.get(index)).maxIntrinsicHeight(size));
                    if (candidate.compareTo(next) < 0) {
                        candidate = next;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            max = candidate;
        }
        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    @Override
    public final LayoutResult measure(MeasureContext context, List list, long constraints) {
        // Every child is measured once, in list order, with the incoming constraints unchanged.
        ArrayList placeables = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            placeables.add(((MeasurableChild) list.get(i)).measure(constraints));
        }
        Object widest = null;
        if (!placeables.isEmpty()) {
            widest = placeables.get(0);
            int maxWidth = ((MeasuredChild) widest).width;
            int last = ArrayUtils.lastIndex(placeables);
            if (1 <= last) {
                int index = 1;
                while (true) {
                    Object candidate = placeables.get(index);
                    int candidateWidth = ((MeasuredChild) candidate).width;
                    // The strict comparison keeps the earliest child on ties, although only its
                    // width is used afterwards.
                    if (maxWidth < candidateWidth) {
                        widest = candidate;
                        maxWidth = candidateWidth;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        MeasuredChild widestChild = (MeasuredChild) widest;
        // Width and height are chosen independently, so children of 100x20 and 60x80 give a 100x80
        // layout; with no children both are null and the layout is 0x0.
        int width = widestChild != null ? widestChild.width : 0;
        Object tallest = null;
        if (!placeables.isEmpty()) {
            tallest = placeables.get(0);
            int maxHeight = ((MeasuredChild) tallest).height;
            int last = ArrayUtils.lastIndex(placeables);
            if (1 <= last) {
                int index = 1;
                while (true) {
                    Object candidate = placeables.get(index);
                    int candidateHeight = ((MeasuredChild) candidate).height;
                    if (maxHeight < candidateHeight) {
                        tallest = candidate;
                        maxHeight = candidateHeight;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        MeasuredChild tallestChild = (MeasuredChild) tallest;
        int height = tallestChild != null ? tallestChild.height : 0;
        boolean lookingAhead = context.isLookingAhead();
        MeasuredSizeHolder owner = this.owner;
        // During lookahead the size is written and hasMeasured is latched. A plain pass writes
        // only while no lookahead pass has run, so a later plain pass never overwrites the
        // lookahead size.
        if (lookingAhead) {
            this.hasMeasured = true;
            // IntSizes.of packs width and height into one long, which IntSizeValue wraps for the
            // state.
            long packedSize = IntSizes.of(width, height);
            owner.size.setValue(new IntSizeValue(packedSize));
        } else if (!this.hasMeasured) {
            long packedSize = IntSizes.of(width, height);
            owner.size.setValue(new IntSizeValue(packedSize));
        }
        // The measured placeables go to the placement lambda, and the layout reports no alignment
        // lines.
        PlacementLambda placement = new PlacementLambda(2, placeables);
        return context.layout(width, height, EmptyMaps.EMPTY, placement);
    }
}
