/*
 * Declares two boolean flags, both defaulting to true, on a factory bound to the measurement
 * content authority when the class loads; only the underscore-escaping flag is kept in a field.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags implements FlagSource {
    public static final BooleanFlag escapeUnderscoreFlag;

    static {
        final Uri uri = AuthorityUri.forAuthority("com.google.android.gms.measurement");
        final FlagFactory factory = new FlagFactory(uri, "", "", true, true);
        escapeUnderscoreFlag = factory.defineBoolean("measurement.currency.escape_underscore_fix", true);
        factory.defineBoolean("measurement.validation.value_and_currency_params", true);
    }
}
