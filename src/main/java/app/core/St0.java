package app.core;

/** Another R8 name of the palette (see D8): j is the cards' and fields' colour. */
public final class St0 {
    public static long j() {
        return ThemeColors.surface();
    }
}
