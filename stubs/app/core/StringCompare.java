package app.core;

/** Stands for kotlin.text.StringsKt's replace and startsWith (which StringPrefixes does); hands on to them. */
public final class StringCompare {
    public static String replace(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringPrefixes.startsWith(text, prefix, ignoreCase);
    }
}
