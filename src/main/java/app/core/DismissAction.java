package app.core;

/** The payment sheet's dismissal (kind 0): the payment in progress is reset, then the sheet closes. */
public final class DismissAction implements Action {
    public final PaymentViewModel viewModel;
    public final Action onDismiss;
    public final int kind;

    public DismissAction(PaymentViewModel viewModel, Action onDismiss, int kind) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.resetPayment();
        onDismiss.invoke();
        return Unit2.INSTANCE;
    }
}
