package app.core;

import androidx.compose.material3.ColorSchemeKt;

/** Material3's colour scheme (LocalColorScheme) read as the app's Palette. */
public final class LocalPalette {
    public static final LocalKey KEY = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new Palette());
}
