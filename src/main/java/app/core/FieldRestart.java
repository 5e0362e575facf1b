/*
 * Saves one inputField call's value and onValueChange so the field can be recomposed with them
 * later; invoke returns Unit2.INSTANCE.
 */
package app.core;

/** Recomposes VpnScreenComponents.inputField with the same arguments (kind 4). */
public final class FieldRestart implements SuspendFunction2 {
    public final int changed;
    public final int kind;
    public final String value;
    public final ObjectFunction onValueChange;

    public FieldRestart(int changed, int kind, String value, ObjectFunction onValueChange) {
        this.changed = changed;
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The stored flags, with bit 0 set, go through ChangedFlags.updateChangedFlags; the
        // changedArg passed to invoke is ignored.
        VpnScreenComponents.inputField(value, onValueChange, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
