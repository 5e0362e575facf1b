/*
 * Derives the four intrinsic size queries from a single measure call, so implementers only need to
 * supply measure. Each default wraps the scope and its layout direction in a DelegatingDensity. It
 * wraps the measurable in IntrinsicConstraints tagged 1 for min or 2 for max, and 1 for width or 2
 * for height. It then reads the matching side of the result.
 */
package app.core;

public interface IntrinsicsMeasurer extends LayoutScope {
    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // Width queries pass the given size as the second createConstraints argument; the height
        // queries below pass it first.
        return measure(new DelegatingDensity(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new IntrinsicConstraints(measurable, 2, 1, 1), ConstraintsKt.createConstraints(0, i, 7)).getWidth();
    }

    IntrinsicMeasureResult measure(MeasureScope measureScope, Measurable measurable, long j);

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return measure(new DelegatingDensity(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new IntrinsicConstraints(measurable, 2, 2, 1), ConstraintsKt.createConstraints(i, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return measure(new DelegatingDensity(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new IntrinsicConstraints(measurable, 1, 1, 1), ConstraintsKt.createConstraints(0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return measure(new DelegatingDensity(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new IntrinsicConstraints(measurable, 1, 2, 1), ConstraintsKt.createConstraints(i, 0, 13)).getHeight();
    }
}
