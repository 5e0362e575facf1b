/*
 * Holds the arguments of a TextRenderer.render call so the call can be repeated later with a new
 * composer.
 */
package app.core;

public final class ComposeInvokeLambda implements SuspendFunction2 {
    public final FlagStyle source;
    public final long timestamp;
    public final ElementModifier modifier;
    public final int flags;

    public ComposeInvokeLambda(FlagStyle paint, long time, ElementModifier modifier, int flags) {
        this.source = paint;
        this.timestamp = time;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Ignores the incoming int, sets the lowest bit of the stored flags, runs them through
     * ChangedFlags.update and redraws with the saved style, timestamp and modifier.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext)arg1;
        ((Integer)arg2).intValue();
        TextRenderer.render(this.source, this.timestamp, this.modifier, composer, ChangedFlags.update(this.flags | 1));
        return Unit2.INSTANCE;
    }
}
