/*
 * Draws one argument-free composable again against a new composer, picking it by kind.
 */
package app.core;

/** Recomposes one of VpnScreenComponents' argument-less composables: kind 3 the sheet handle, 4 the divider. */
public final class IndexedRestart implements SuspendFunction2 {
    public final int changed;
    public final int kind;

    public IndexedRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored; bit 0 is set on the saved flags first.
        int flags = ChangedFlags.updateChangedFlags(changed | 1);
        // Only kind 3 draws the sheet handle; any other kind, not just 4, draws the divider.
        if (kind == 3) {
            VpnScreenComponents.sheetHandle(flags, (Composer) composer);
        } else {
            VpnScreenComponents.divider(flags, (Composer) composer);
        }
        return Unit2.INSTANCE;
    }
}
