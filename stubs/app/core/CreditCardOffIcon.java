package app.core;

/** Material's Icons.Outlined.CreditCardOff: its lazily built vector (the icon's backing field). */
public final class CreditCardOffIcon {
    public static VectorIcon cached;
}
