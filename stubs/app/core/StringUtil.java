package app.core;

/** Stands for kotlin.text.StringsKt (isBlank, contains, trim); hands on to it. */
public final class StringUtil {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(String text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return contains(text, other, false);
    }

    /** indexOf as its defaults' form is called: the case counts. */
    public static int indexOf(CharSequence text, char c, int start, int mask) {
        // The mask is ignored: the search starts at start and is case-sensitive, while Kotlin's
        // defaults form defaults each parameter whose bit is set.
        return kotlin.text.StringsKt.indexOf(text, c, start, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
