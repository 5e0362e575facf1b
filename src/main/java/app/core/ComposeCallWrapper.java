/*
 * Restartable Compose body that re-runs FlagComposables.renderTinted with the painter, key,
 * modifier and seed captured when it was built.
 */
package app.core;

import androidx.compose.ui.graphics.painter.Painter;

public final class ComposeCallWrapper extends Scope implements SuspendFunction2 {

    public final long seed;
    public final String key;
    public final ElementModifier modifier;
    public final Painter source;
    public final int flags;

    public ComposeCallWrapper(Painter source, String key, ElementModifier modifier, long seed, int flags) {
        super(2);
        this.source = source;
        this.key = key;
        this.modifier = modifier;
        this.seed = seed;
        this.flags = flags;
    }

    /**
     * The second argument is read and ignored; instead the stored flags get their lowest bit set
     * and pass through ChangedFlags.update before the call.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext) arg1;
        ((Number) arg2).intValue();
        FlagComposables.renderTinted(this.source, this.key, this.modifier, this.seed, composer, ChangedFlags.update(this.flags | 1));
        return Unit2.INSTANCE;
    }
}
