package app.core;

/** kotlin.text.StringsKt under R8's name: T trim, U trimEnd, s contains, B isBlank (see Texts). */
public final class m40 {
    public static CharSequence T(CharSequence text) {
        return Texts.trim(text);
    }

    public static String U(String text, char... chars) {
        return Texts.trimEnd(text, chars);
    }

    public static boolean s(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    public static boolean B(CharSequence text) {
        return Texts.isBlank(text);
    }
}
