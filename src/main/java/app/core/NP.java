package app.core;

import android.content.Context;

/** The payment sheet's pay buttons, by kind: 0 pays for the chosen tariff, 1 tops the balance up. */
public final class NP implements Hv {
    public final PaymentViewModel model;
    public final Context context;
    public final int kind;

    public NP(PaymentViewModel model, Context context, int kind) {
        this.model = model;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            model.startPayment(context);
        } else {
            model.startTopUp(context);
        }
        return Unit2.INSTANCE;
    }
}
