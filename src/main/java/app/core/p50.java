/*
 * Stores an attachment, its click callback, whether it is the user's and a changed mask, then on
 * invoke redraws one of three SupportScreens2 composables with them.
 */
package app.core;

import cfd.trafanet.vpn.data.api.SupportAttachment;

/** Recomposes an attachment composable of SupportScreens2 with the same arguments: 0 AttachmentContent, 1 FileAttachment, 2 VideoAttachment. */
public final class p50 implements SuspendFunction2 {
    public final SupportAttachment attachment;
    public final Hv onClick;
    public final boolean isUser;
    public final int changed;
    public final int kind;

    public p50(SupportAttachment attachment, Hv onClick, boolean isUser, int changed, int kind) {
        this.attachment = attachment;
        this.onClick = onClick;
        this.isUser = isUser;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Computed once for every branch: the stored mask with its lowest bit set (8 becomes 9),
        // passed through updateChangedFlags.
        int flags = ChangedFlags.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                SupportScreens2.AttachmentContent(attachment, onClick, isUser, (Di) composer, flags);
                break;
            case 1:
                SupportScreens2.FileAttachment(attachment, onClick, isUser, (Di) composer, flags);
                break;
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                SupportScreens2.VideoAttachment(attachment, onClick, isUser, (Di) composer, flags);
                break;
        }
        return Unit2.INSTANCE;
    }
}
