package app.core;

/** Compose's column measure policy under another name of the files (see Layouts). */
public final class ColumnPolicies {
    public static ColumnPolicy column(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.column(arrangement, alignment, composer, changed);
    }

    public static ColumnLayoutPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnLayoutPolicy(Layouts.real(column(arrangement, alignment, composer, changed)));
    }
}
