package app.core;

/** Compose's BoxKt under R8's name: e is the box measure policy (see Layouts). */
public final class mc {
    public static qI e(Object alignment, boolean propagateMinConstraints) {
        return new qI(Layouts.real(Layouts.box(alignment, propagateMinConstraints)));
    }
}
