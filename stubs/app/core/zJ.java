package app.core;

/** Compose's Modifier.Companion under R8's name (see ModifierCompanion): a is the empty modifier. */
public final class zJ extends ModifierCompanion {
    public static final zJ a = new zJ();

    zJ() {}
}
