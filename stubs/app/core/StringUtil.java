package app.core;

/** Stands for kotlin.text.StringsKt (isBlank); hands on to it. */
public final class StringUtil {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
