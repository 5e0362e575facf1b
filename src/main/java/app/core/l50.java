/*
 * Captures TicketComposer's three flags, both callbacks and its changed mask, then redraws it on
 * the composer invoke receives, passing them back in constructor order.
 */
package app.core;

/** Recomposes SupportScreens2.TicketComposer with the same arguments. */
public final class l50 implements SuspendFunction2 {
    public final boolean sending;
    public final boolean uploading;
    public final boolean closed;
    public final Hv onAttach;
    public final Lv onSend;
    public final int changed;

    public l50(boolean sending, boolean uploading, boolean closed, Hv onAttach, Lv onSend, int changed) {
        this.sending = sending;
        this.uploading = uploading;
        this.closed = closed;
        this.onAttach = onAttach;
        this.onSend = onSend;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored; only the stored mask, with its lowest bit set (0 becomes 1),
        // feeds updateChangedFlags.
        SupportScreens2.TicketComposer(sending, uploading, closed, onAttach, onSend, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
