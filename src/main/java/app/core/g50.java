package app.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;

/** The support view model's actions, by kind: 0 loads the ticket when the screen enters (a DisposableEffect), 1 rates it. */
public final class g50 implements Jv {
    public final SupportViewModel viewModel;
    public final int kind;

    public g50(SupportViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 0) {
            viewModel.load();
            return ((DisposableEffectScope) argument).onDispose(() -> Unit.INSTANCE);
        }
        viewModel.rate(((Number) argument).intValue());
        return Unit2.INSTANCE;
    }
}
