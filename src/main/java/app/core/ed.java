/*
 * Holds SupportScreen's onBack and changed mask so that invoke can replay the call on whatever
 * composer it is handed.
 */
package app.core;

/** Recomposes SupportScreens2.SupportScreen with the same arguments. */
public final class ed implements SuspendFunction2 {
    public final int changed;
    public final int kind;
    public final Hv onBack;

    public ed(int changed, int kind, Hv onBack) {
        this.changed = changed;
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is not read; the stored mask gets its lowest bit set (4 becomes 5) and goes
        // through updateChangedFlags.
        SupportScreens2.SupportScreen(onBack, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
