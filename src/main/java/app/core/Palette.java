/*
 * Gives the payment sheet's colour names as packed long values, each read straight from
 * ThemeColors. Most names match a ThemeColors getter, but divider reads borderColor and
 * sheetBackground reads backgroundColor.
 */
package app.core;

/** The screens' colours under the names the payment sheet's parts use (see ThemeColors). */
public final class Palette {
    public static long surface() {
        return ThemeColors.surface();
    }

    public static long accent() {
        return ThemeColors.accent();
    }

    public static long onAccent() {
        return ThemeColors.onAccent();
    }

    public static long textPrimary() {
        return ThemeColors.textPrimary();
    }

    public static long textSecondary() {
        return ThemeColors.textSecondary();
    }

    public static long highlight() {
        return ThemeColors.highlight();
    }

    public static long divider() {
        return ThemeColors.borderColor();
    }

    public static long sheetBackground() {
        return ThemeColors.backgroundColor();
    }
}
