package app.core;

/** Compose's column measure policy under another name of the files (see Layouts). */
public final class ColumnPolicies extends Layouts {
    public static ColumnLayoutPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnLayoutPolicy(Layouts.real(column(arrangement, alignment, composer, changed)));
    }
}
