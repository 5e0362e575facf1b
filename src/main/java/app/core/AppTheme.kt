/*
 * Saves the light/dark choice in a private preferences file and copies the chosen scheme's colours
 * into ThemeColors' states. load restores the saved choice and should run before screens read
 * those states. toggle flips whatever isDark now holds, saves the result, then applies it.
 */
package app.core

import android.content.Context

/**
 * The light/dark choice: ThemeColors' states take the chosen scheme, so every screen that
 * reads them redraws; the choice is kept in the "theme" preferences across starts.
 */
object AppTheme {
    private fun prefs(context: Context) = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    /**
     * A missing "dark" key reads as false, so the first start is light.
     */
    fun load(context: Context) = apply(prefs(context).getBoolean("dark", false))

    fun toggle(context: Context) {
        // A null isDark, as before any load, counts as light, so the toggle turns dark.
        val dark = ThemeColors.isDark.value != true
        // Editor.apply writes in the background, so the colours below change without waiting for
        // the write.
        prefs(context).edit().putBoolean("dark", dark).apply()
        apply(dark)
    }

    private fun apply(dark: Boolean) {
        val scheme = if (dark) ColorSchemeDefaults.darkScheme else ColorSchemeDefaults.lightScheme
        ThemeColors.primary.value = ColorValue(scheme.primary)
        ThemeColors.onPrimary.value = ColorValue(scheme.onPrimary)
        ThemeColors.secondary.value = ColorValue(scheme.secondary)
        ThemeColors.onSecondary.value = ColorValue(scheme.onSecondary)
        ThemeColors.background.value = ColorValue(scheme.background)
        ThemeColors.onBackground.value = ColorValue(scheme.onBackground)
        ThemeColors.surface.value = ColorValue(scheme.surface)
        ThemeColors.onSurface.value = ColorValue(scheme.onSurface)
        ThemeColors.error.value = ColorValue(scheme.error)
        ThemeColors.onError.value = ColorValue(scheme.onError)
        ThemeColors.tertiary.value = ColorValue(scheme.tertiary)
        ThemeColors.onTertiary.value = ColorValue(scheme.onTertiary)
        ThemeColors.outline.value = ColorValue(scheme.outline)
        ThemeColors.inverseSurface.value = ColorValue(scheme.inverseSurface)
        ThemeColors.scrim.value = ColorValue(scheme.scrim)
        ThemeColors.isDark.value = dark
    }
}
