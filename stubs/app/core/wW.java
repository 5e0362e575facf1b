package app.core;

/** Compose's RowKt under R8's name: a is rowMeasurePolicy (see Layouts). */
public final class wW {
    public static xW a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new xW(Layouts.real(Layouts.row(arrangement, alignment, composer, changed)));
    }
}
