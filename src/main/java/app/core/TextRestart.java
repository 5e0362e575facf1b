/*
 * Holds one text, its changed flags and a kind, so that invoke can draw the matching composable
 * again; the second argument of invoke is not used.
 */
package app.core;

/** Recomposes one of VpnScreenComponents' one-text composables: kind 1 the section title, 2 the protocol's description. */
public final class TextRestart implements SuspendFunction2 {
    public final String text;
    public final int changed;
    public final int kind;

    public TextRestart(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int flags = ChangedFlags.updateChangedFlags(changed | 1);
        // Only 2 picks protocolInfo; 1 and any other kind draw sectionTitle.
        if (kind == 2) {
            VpnScreenComponents.protocolInfo(text, (Composer) composer, flags);
        } else {
            VpnScreenComponents.sectionTitle(text, (Composer) composer, flags);
        }
        return Unit2.INSTANCE;
    }
}
