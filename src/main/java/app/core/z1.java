/*
 * Keeps a message, its attachment-click callback and a changed mask so that invoke can redraw
 * MessageBubble on the composer it is given.
 */
package app.core;

import cfd.trafanet.vpn.data.api.SupportMessage;

/** Recomposes SupportScreens2.MessageBubble with the same arguments. */
public final class z1 implements SuspendFunction2 {
    public final int changed;
    public final int kind;
    public final SupportMessage message;
    public final Jv onAttachmentClick;

    public z1(int changed, int kind, SupportMessage message, Jv onAttachmentClick) {
        this.changed = changed;
        this.kind = kind;
        this.message = message;
        this.onAttachmentClick = onAttachmentClick;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is not read; the stored mask gets its lowest bit set (2 becomes 3) before
        // updateChangedFlags.
        SupportScreens2.MessageBubble(message, onAttachmentClick, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
