package app.core;

/** The top-up's fixed slot (a ComposableSingletons lambda): the amount field's placeholder, SubscriptionScreen's body. */
public final class Vh {
    public static final Gh b = SubscriptionScreen.SumLimitHint::invoke;
}
