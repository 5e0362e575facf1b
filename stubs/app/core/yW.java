package app.core;

/** Compose's RowScope.weight under R8's name: a() fills the row's remaining width (see RowModifiers). */
public final class yW {
    public static ModifierChain a() {
        return RowModifiers.weighted();
    }
}
