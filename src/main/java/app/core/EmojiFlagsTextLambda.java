/*
 * Keeps one emojiFlagsText call's arguments so the text can be drawn again against a later
 * composer; invoke replays them and always returns Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** Recomposes CountryFlags.emojiFlagsText with the same arguments. */
public final class EmojiFlagsTextLambda implements SuspendFunction2 {
    public final String text;
    /**
     * A packed colour held as a raw long and passed on as it is.
     */
    public final long contentColor;
    public final TextStyle style;
    public final float size;
    public final Modifier modifier;
    public final int changed;

    public EmojiFlagsTextLambda(String text, long contentColor, TextStyle style, float size, Modifier modifier, int changed) {
        this.text = text;
        this.contentColor = contentColor;
        this.style = style;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Ignores changedArg; the stored flags, with bit 0 set, go through
        // ChangedFlags.updateChangedFlags before the call.
        CountryFlags.emojiFlagsText(text, contentColor, style, size, modifier, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
