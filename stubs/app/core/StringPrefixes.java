package app.core;

/** Stands for kotlin.text.StringsKt.startsWith(String, String, ignoreCase); hands on to it. */
public final class StringPrefixes {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
