package app.core;

/** Stands for kotlin.text.StringsKt's replace; hands on to it. */
public final class StringCompare {
    public static String replace(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }
}
