package app.core;

/** Compose's column measure policy under another name of the files (see ColumnLayouts). */
public final class ColumnMeasure {
    public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnLayouts.columnPolicy(arrangement, alignment, composer, changed);
    }
}
