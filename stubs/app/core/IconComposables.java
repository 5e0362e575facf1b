package app.core;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.Modifier;

/** Material3's Icon of a vector (the files' Icon holds it), by its compiled name. */
public final class IconComposables {
    public static void icon(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeCalls.call(IconKt.class, "Icon-ww6aTOc", icon instanceof Icon ? ((Icon) icon).real : icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
