package app.core;

import androidx.compose.ui.Modifier;

/** Recomposes FlagComposables.icon with the same arguments. */
public final class LabelRendererLambda implements SuspendFunction2 {
    public final Icon icon;
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public LabelRendererLambda(Icon icon, String label, Modifier modifier, long color, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        FlagComposables.icon(icon, label, modifier, color, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }
}
