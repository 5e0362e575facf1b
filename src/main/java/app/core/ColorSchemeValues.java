package app.core;

/**
 * The app's colour scheme: one packed colour (Compose's Color value) per role, under the role names
 * ThemeColors keeps them by. ThemeColors' getters and the named colours (ThemeColors.surface(), …)
 * read them as the screens use them: background holds the muted text, secondary the cards and
 * fields, onSecondary the main text, inverseSurface the good ping, onError the fair one, tertiary
 * the bad one and warnings, onPrimary the sheets, onBackground the screen.
 */
public final class ColorSchemeValues {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long error;
    public final long onError;
    public final long tertiary;
    public final long onTertiary;
    public final long outline;
    public final long inverseSurface;
    public final long scrim;

    public ColorSchemeValues(int... argb) {
        long[] packed = new long[argb.length];
        for (int i = 0; i < argb.length; i++) {
            packed[i] = ((long) argb[i]) << 32;
        }
        primary = packed[0];
        onPrimary = packed[1];
        secondary = packed[2];
        onSecondary = packed[3];
        background = packed[4];
        onBackground = packed[5];
        surface = packed[6];
        onSurface = packed[7];
        error = packed[8];
        onError = packed[9];
        tertiary = packed[10];
        onTertiary = packed[11];
        outline = packed[12];
        inverseSurface = packed[13];
        scrim = packed[14];
    }
}
