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

    /** The box's measure policy itself (Compose's maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return Layouts.real(Layouts.box(alignment, propagateMinConstraints));
    }

    /** An empty Box. */
    public static void box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(ModifierChain.real(modifier), composer.real, changed);
    }
}
