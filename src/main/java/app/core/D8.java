package app.core;

/**
 * The support screen's palette under R8's name: each colour is one of ThemeColors' named colours
 * (a the screen, b the accent, c text on the accent, e and j the sheets and panels, f the main
 * text, g the muted text, k the cards and fields).
 */
public final class D8 {
    public static long a() {
        return ThemeColors.background();
    }

    public static long b() {
        return ThemeColors.accent();
    }

    public static long c() {
        return ThemeColors.onAccent();
    }

    public static long e() {
        return ThemeColors.backgroundColor();
    }

    public static long f() {
        return ThemeColors.textPrimary();
    }

    public static long g() {
        return ThemeColors.mutedText();
    }

    public static long j() {
        return ThemeColors.backgroundColor();
    }

    public static long k() {
        return ThemeColors.surface();
    }
}
