package app.core;

import androidx.compose.material3.ProgressIndicatorKt;

/** Material3's CircularProgressIndicator (indeterminate) under R8's name: modifier, colour, stroke width, track colour, stroke cap, composer and flags. */
public final class hT {
    public static void a(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        ComposeCalls.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", modifier, color, strokeWidth, trackColor, strokeCap,
                composer, changed, defaults);
    }
}
