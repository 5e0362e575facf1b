package app.core;

/** Compose's row measure policy under the files' name (see Layouts). */
public final class RowLayouts {
    public static RowPolicy policy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.row(arrangement, alignment, composer, changed);
    }

    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.row(arrangement, alignment, composer, changed);
    }

    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.row(arrangement, alignment, composer, changed);
    }
}
