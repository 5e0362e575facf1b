/*
 * Maps Layout.Alignment ordinals to switch case numbers, with ALIGN_CENTER at 1.
 */
package app.core;

import android.text.Layout;

public abstract class TextAlignments {
    // Switch lookup table for Layout.Alignment values
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            // If the constant is missing at run time, the error is swallowed and every entry stays
            // 0.
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
