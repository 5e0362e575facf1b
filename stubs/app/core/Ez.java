package app.core;

import androidx.compose.material3.IconKt;

/** Material3's Icon of an ImageVector (IconKt) under R8's name: vector, description, modifier, tint, composer and flags. */
public final class Ez {
    public static void a(Object icon, String contentDescription, Object modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeCalls.call(IconKt.class, "Icon-ww6aTOc", icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
