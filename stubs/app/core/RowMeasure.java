package app.core;

/** Compose's row measure policy under another name of the files (see RowLayouts). */
public final class RowMeasure {
    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowLayouts.rowPolicy(arrangement, alignment, composer, changed);
    }
}
