package app.core;

/**
 * A chip's click with a number: a rating star (selects it and hands the rating on) or a preset
 * top-up amount (turns the custom amount off and sets the amount).
 */
public final class PP implements Hv {
    private final int number;
    private final Object target;
    private final EK state;
    private final boolean star;

    public PP(int star, Jv onRate, EK selected) {
        this.number = star;
        this.target = onRate;
        this.state = selected;
        this.star = true;
    }

    public PP(PaymentViewModel model, int amount, EK customAmount) {
        this.number = amount;
        this.target = model;
        this.state = customAmount;
        this.star = false;
    }

    @Override
    public Object invoke() {
        if (star) {
            state.setValue(number);
            ((Jv) target).invoke(number);
        } else {
            state.setValue(Boolean.FALSE);
            ((PaymentViewModel) target).setAmount(number);
        }
        return Unit2.INSTANCE;
    }
}
