/*
 * Keeps one countryFlagByName call's arguments so the flag can be drawn again against a later
 * composer; each invoke replays them and returns Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** Recomposes CountryFlags.countryFlagByName with the same arguments. */
public final class CountryFlagByNameLambda implements SuspendFunction2 {
    public final String flagEmoji;
    public final String title;
    public final float size;
    public final Modifier modifier;
    public final int changed;

    public CountryFlagByNameLambda(String flagEmoji, String title, float size, Modifier modifier, int changed) {
        this.flagEmoji = flagEmoji;
        this.title = title;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg goes unused; the saved flags, with bit 0 set, pass through
        // ChangedFlags.updateChangedFlags and go last, after the composer.
        CountryFlags.countryFlagByName(flagEmoji, title, size, modifier, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
