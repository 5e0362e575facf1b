package app.core;

/** The custom amount field's onValueChange: the typed amount (null when it is no number) to the view model. */
public final class QP implements Jv {
    public final PaymentViewModel model;
    public final int kind;

    public QP(PaymentViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        model.setAmount(kotlin.text.StringsKt.toIntOrNull((String) text));
        return Unit2.INSTANCE;
    }
}
