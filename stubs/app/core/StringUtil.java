package app.core;

/** Stands for kotlin.text.StringsKt (isBlank, contains); hands on to it. */
public final class StringUtil {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(String text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}
