/*
 * Holds an image preview dialog's arguments so the dialog can be drawn again with them. Invoke
 * uses only the composer it is passed and the saved values.
 */
package app.core;

/** Recomposes SupportScreens2.ImagePreviewDialog with the same arguments. */
public final class Qx implements SuspendFunction2 {
    public final String imageUrl;
    public final Hv onDismiss;
    public final int changed;
    public final int kind;

    public Qx(String imageUrl, Hv onDismiss, int changed, int kind) {
        this.imageUrl = imageUrl;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The saved flags go in with their lowest bit set; the caller's changedArg is not used.
        SupportScreens2.ImagePreviewDialog(imageUrl, onDismiss, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
