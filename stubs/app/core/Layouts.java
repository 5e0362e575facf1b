package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's column, row and box measure policies (ColumnKt, RowKt, BoxKt); the files' names for them hand on here. */
public class Layouts {
    public static ColumnPolicy column(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) RealValue.of(arrangement),
                (Alignment.Horizontal) RealValue.of(alignment), composer.real, changed));
    }

    public static RowPolicy row(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) RealValue.of(arrangement),
                (Alignment.Vertical) RealValue.of(alignment), composer.real, changed));
    }

    public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(real(row(arrangement, alignment, composer, changed)));
    }

    public static BoxPolicy box(Object alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) RealValue.of(alignment), propagateMinConstraints));
    }

    static MeasurePolicy real(LayoutPolicy policy) {
        return (MeasurePolicy) policy.value;
    }
}
