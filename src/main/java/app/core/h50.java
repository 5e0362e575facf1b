/*
 * Keeps one attachment, its click callback and a changed mask, then replays the matching
 * SupportScreens2 composable on the composer that invoke receives.
 */
package app.core;

import cfd.trafanet.vpn.data.api.SupportAttachment;

/** Recomposes an attachment composable of SupportScreens2 with the same arguments: 0 PendingAttachmentChip, 1 and 2 ImageAttachment. */
public final class h50 implements SuspendFunction2 {
    public final SupportAttachment attachment;
    public final Hv onClick;
    public final int changed;
    public final int kind;

    public h50(SupportAttachment attachment, Hv onClick, int changed, int kind) {
        this.attachment = attachment;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The lowest bit is set before updateChangedFlags, so a stored 6 becomes 7; both branches
        // get these same flags.
        int flags = ChangedFlags.updateChangedFlags(changed | 1);
        // Only 0 picks the chip; any other kind, not just 1 or 2, falls through to
        // ImageAttachment.
        if (kind == 0) {
            SupportScreens2.PendingAttachmentChip(attachment, onClick, (Di) composer, flags);
        } else {
            SupportScreens2.ImageAttachment(attachment, onClick, (Di) composer, flags);
        }
        return Unit2.INSTANCE;
    }
}
