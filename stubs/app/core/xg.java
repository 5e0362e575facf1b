package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** Material3's ColorSchemeKt under R8's name: a is LocalColorScheme, read as the files' wg. */
public final class xg {
    public static final T30 a = new T30(ColorSchemeKt.getLocalColorScheme(), scheme -> new wg((ColorScheme) scheme));
}
