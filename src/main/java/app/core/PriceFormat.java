package app.core;

import java.util.Locale;

/** A price in roubles as the payment screens show it: whole prices without kopecks. */
public final class PriceFormat {
    public static String format(double price) {
        return (price == Math.rint(price) ? String.format(Locale.ROOT, "%.0f", price) : String.format(Locale.ROOT, "%.2f", price)) + " ₽";
    }
}
