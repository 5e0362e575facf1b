/*
 * Stores one RatingPrompt call's arguments so the prompt can be run again later; invoke casts the
 * composer it is given to Di.
 */
package app.core;

/** Recomposes SupportScreens2.RatingPrompt with the same arguments. */
public final class Es implements SuspendFunction2 {
    public final boolean submitting;
    public final Jv onRate;
    public final int changed;
    public final int kind;

    public Es(boolean submitting, Jv onRate, int changed, int kind) {
        this.submitting = submitting;
        this.onRate = onRate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The saved flags get bit 0 set; the changedArg passed to invoke is ignored.
        SupportScreens2.RatingPrompt(submitting, onRate, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
