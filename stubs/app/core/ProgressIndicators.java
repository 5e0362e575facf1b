package app.core;

import androidx.compose.material3.ProgressIndicatorKt;

/** Material3's indeterminate CircularProgressIndicator under the files' name: its own parameters, its composer and flags. */
public final class ProgressIndicators {
    public static void circular(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed,
                                int defaults) {
        ComposeCalls.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", modifier, color, strokeWidth, trackColor, strokeCap,
                composer, changed, defaults);
    }

    public static void spinner(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed,
                               int defaults) {
        circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
