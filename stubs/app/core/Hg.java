package app.core;

/** Compose's ColumnKt under R8's name: a is columnMeasurePolicy (see Layouts). */
public final class Hg {
    public static Jg a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new Jg(Layouts.real(Layouts.column(arrangement, alignment, composer, changed)));
    }
}
