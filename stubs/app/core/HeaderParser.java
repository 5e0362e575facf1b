package app.core;

/** Stands for OkHttp's okhttp3.internal.Util helpers (format); hands on to them. */
public final class HeaderParser {
    public static String format(String format, Object... args) {
        return okhttp3.internal.Util.format(format, args);
    }
}
