/*
 * Holds the default colour value, which is set to black.
 */
package app.core;

public abstract class ColorDefaults {
    public static final long defaultColor;

    static {
        int stable = ColorUtils.stable;
        defaultColor = ColorUtils.black;
    }
}
