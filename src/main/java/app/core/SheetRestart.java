/*
 * Keeps paymentSheet's arguments, so that invoking the object with a composer composes that sheet
 * again. The second invoke argument is not used.
 */
package app.core;

import androidx.compose.material3.SheetState;

/** Recomposes VpnScreenComponents.paymentSheet with the same arguments (kind 1). */
public final class SheetRestart implements SuspendFunction2 {
    public final SheetState sheetState;
    public final Action onDismiss;
    public final PaymentViewModel viewModel;
    public final int changed;
    public final int kind;

    public SheetRestart(SheetState sheetState, Action onDismiss, PaymentViewModel viewModel, int changed, int kind) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The stored flags are passed on through ChangedFlags.updateChangedFlags with their lowest
        // bit set.
        VpnScreenComponents.paymentSheet(sheetState, onDismiss, viewModel, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
