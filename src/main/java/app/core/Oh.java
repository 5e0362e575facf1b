package app.core;

/** The feedback sheet's fixed slot (a ComposableSingletons lambda): its input's placeholder, SubscriptionScreen's body. */
public final class Oh {
    public static final Gh a = SubscriptionScreen.ContinueRenewal::invoke;
}
