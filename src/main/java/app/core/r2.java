/*
 * Casts each new value to String, hands it to the model and returns the shared unit.
 */
package app.core;

/** The e-mail field's onValueChange: PaymentViewModel::setEmail. */
public final class r2 implements ZC {
    public final PaymentViewModel model;

    public r2(PaymentViewModel model) {
        this.model = model;
    }

    @Override
    public Object invoke(Object email) {
        model.setEmail((String) email);
        return Unit2.INSTANCE;
    }
}
