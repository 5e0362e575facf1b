package app.core;

/** The payment sheet's clicks on the view model, by kind: 1 the top-up mode, 2 the tariff mode, 0 "Я оплатил — проверить". */
public final class OP implements Hv {
    public final PaymentViewModel model;
    public final int kind;

    public OP(PaymentViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                model.setMode(PaymentMode.TOPUP);
                break;
            case 2:
                model.setMode(PaymentMode.TARIFF);
                break;
            default:
                model.checkPayment();
                break;
        }
        return Unit2.INSTANCE;
    }
}
