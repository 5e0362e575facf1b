package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's box measure policy under the files' name; measurePolicy is a row's (see Layouts). */
public final class BoxLayouts {
    public static LayoutPolicy policy(Object alignment, boolean propagateMinConstraints) {
        return Layouts.box(alignment, propagateMinConstraints);
    }

    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return Layouts.box(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.real(Layouts.row(arrangement, alignment, composer, changed));
    }
}
