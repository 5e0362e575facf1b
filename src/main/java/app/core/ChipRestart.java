/*
 * Keeps one optionChip call's arguments so the chip can be drawn again against a later composer;
 * invoke replays them unchanged and returns Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** Recomposes VpnScreenComponents.optionChip with the same arguments. */
public final class ChipRestart implements SuspendFunction2 {
    public final String label;
    public final boolean selected;
    public final Action onClick;
    public final Modifier modifier;
    public final int changed;

    public ChipRestart(String label, boolean selected, Action onClick, Modifier modifier, int changed) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg passed in is ignored: the saved flags, with bit 0 set, go through
        // ChangedFlags.updateChangedFlags, and optionChip takes them first.
        VpnScreenComponents.optionChip(ChangedFlags.updateChangedFlags(changed | 1), label, (Composer) composer, onClick, modifier, selected);
        return Unit2.INSTANCE;
    }
}
