/*
 * Holds HtmlContent's text, colour and changed mask for replay on a later composer.
 */
package app.core;

/** Recomposes SupportScreens2.HtmlContent with the same arguments. */
public final class o50 implements SuspendFunction2 {
    public final int changed;
    public final long color;
    public final String text;

    public o50(int changed, long color, String text) {
        this.changed = changed;
        this.color = color;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Text goes first and colour second, the reverse of the constructor's order; the mask gets
        // its lowest bit set first.
        SupportScreens2.HtmlContent(text, color, (Di) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
