/*
 * Holds the app's colours as Compose snapshot MutableStates of ColorValue, with an isDark flag, so
 * that UI reading them can recompose when a value is replaced. Every colour state starts from the
 * light scheme. The getters unwrap the current ColorValue into its packed long, and the role
 * methods further down give screen-level names that delegate to those getters or read a state
 * directly.
 */
package app.core;

import androidx.compose.runtime.MutableState;

public abstract class ThemeColors {

    public static final MutableState background;
    public static final MutableState error;
    public static final MutableState inverseSurface;
    public static final MutableState isDark;
    public static final MutableState onBackground;
    public static final MutableState onError;
    public static final MutableState onPrimary;
    public static final MutableState onSecondary;
    public static final MutableState onSurface;
    public static final MutableState onTertiary;
    public static final MutableState outline;
    public static final MutableState primary;
    public static final MutableState scrim;
    public static final MutableState secondary;
    public static final MutableState surface;
    public static final MutableState tertiary;

    static {
        // Each colour state is seeded from the same lightScheme field name and created with the
        // same CoreHelper.KIND_EIGHT argument. Replacing a value later is the only way to change a
        // colour.
        ColorSchemeValues m3 = ColorSchemeDefaults.lightScheme;
        primary = Snapshots.mutableStateOf(new ColorValue(m3.primary), CoreHelper.KIND_EIGHT);
        onPrimary = Snapshots.mutableStateOf(new ColorValue(m3.onPrimary), CoreHelper.KIND_EIGHT);
        secondary = Snapshots.mutableStateOf(new ColorValue(m3.secondary), CoreHelper.KIND_EIGHT);
        onSecondary = Snapshots.mutableStateOf(new ColorValue(m3.onSecondary), CoreHelper.KIND_EIGHT);
        background = Snapshots.mutableStateOf(new ColorValue(m3.background), CoreHelper.KIND_EIGHT);
        onBackground = Snapshots.mutableStateOf(new ColorValue(m3.onBackground), CoreHelper.KIND_EIGHT);
        surface = Snapshots.mutableStateOf(new ColorValue(m3.surface), CoreHelper.KIND_EIGHT);
        onSurface = Snapshots.mutableStateOf(new ColorValue(m3.onSurface), CoreHelper.KIND_EIGHT);
        error = Snapshots.mutableStateOf(new ColorValue(m3.error), CoreHelper.KIND_EIGHT);
        onError = Snapshots.mutableStateOf(new ColorValue(m3.onError), CoreHelper.KIND_EIGHT);
        tertiary = Snapshots.mutableStateOf(new ColorValue(m3.tertiary), CoreHelper.KIND_EIGHT);
        onTertiary = Snapshots.mutableStateOf(new ColorValue(m3.onTertiary), CoreHelper.KIND_EIGHT);
        outline = Snapshots.mutableStateOf(new ColorValue(m3.outline), CoreHelper.KIND_EIGHT);
        inverseSurface = Snapshots.mutableStateOf(new ColorValue(m3.inverseSurface), CoreHelper.KIND_EIGHT);
        scrim = Snapshots.mutableStateOf(new ColorValue(m3.scrim), CoreHelper.KIND_EIGHT);
        // isDark starts false to match the light scheme used for the colour states.
        isDark = Snapshots.mutableStateOf(false, CoreHelper.KIND_EIGHT);
    }

    /**
     * Each getter reads the state's current value, so a call made during composition subscribes
     * the caller to later changes.
     */
    public static long getPrimaryValue() {
        return ((ColorValue) primary.getValue()).value;
    }

    public static long getOnPrimaryValue() {
        return ((ColorValue) surface.getValue()).value;
    }

    public static long getSecondaryValue() {
        return ((ColorValue) onSurface.getValue()).value;
    }

    public static long getTertiaryValue() {
        return ((ColorValue) tertiary.getValue()).value;
    }

    public static long getSurfaceValue() {
        return ((ColorValue) onBackground.getValue()).value;
    }

    public static long getBackgroundValue() {
        return ((ColorValue) onSecondary.getValue()).value;
    }

    public static long getErrorValue() {
        return ((ColorValue) background.getValue()).value;
    }

    public static long getOutlineValue() {
        return ((ColorValue) inverseSurface.getValue()).value;
    }

    public static long getOnSurfaceValue() {
        return ((ColorValue) error.getValue()).value;
    }

    public static long getOnErrorValue() {
        return ((ColorValue) onPrimary.getValue()).value;
    }

    public static long getOnSecondaryValue() {
        return ((ColorValue) secondary.getValue()).value;
    }

    public static long getOnTertiaryValue() {
        return ((ColorValue) onError.getValue()).value;
    }

    /**
     * The colours by the name the screens give them, read from the same states as the getters
     * above (ColorSchemeValues says which role each state holds).
     */
    public static long surface() {
        return ((ColorValue) secondary.getValue()).value;
    }

    /**
     * accent and buttonBackground both return getPrimaryValue, so they always show the same
     * colour.
     */
    public static long accent() {
        return getPrimaryValue();
    }

    public static long buttonBackground() {
        return getPrimaryValue();
    }

    /**
     * textPrimary and iconColor both go through getBackgroundValue and change together.
     */
    public static long textPrimary() {
        return getBackgroundValue();
    }

    public static long iconColor() {
        return getBackgroundValue();
    }

    /**
     * textSecondary, secondaryText, mutedText and iconTint all return getErrorValue, so updating
     * the state behind it recolours all four.
     */
    public static long textSecondary() {
        return getErrorValue();
    }

    public static long secondaryText() {
        return getErrorValue();
    }

    public static long mutedText() {
        return getErrorValue();
    }

    public static long iconTint() {
        return getErrorValue();
    }

    public static long positive() {
        return getOutlineValue();
    }

    /**
     * negative and badgeColor share getTertiaryValue.
     */
    public static long negative() {
        return getTertiaryValue();
    }

    public static long badgeColor() {
        return getTertiaryValue();
    }

    public static long highlight() {
        return getOnTertiaryValue();
    }

    /**
     * onAccent reads its state directly rather than through a getter.
     */
    public static long onAccent() {
        return ((ColorValue) onTertiary.getValue()).value;
    }

    public static long backgroundColor() {
        return getOnErrorValue();
    }

    public static long background() {
        return ((ColorValue) onBackground.getValue()).value;
    }

    public static long borderColor() {
        return ((ColorValue) outline.getValue()).value;
    }

    /**
     * Delegates to getOnPrimaryValue, so it changes whenever the state behind that getter is
     * replaced.
     */
    public static long gradientEndColor() {
        return getOnPrimaryValue();
    }
}
