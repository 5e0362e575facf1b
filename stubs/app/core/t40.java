package app.core;

/** kotlin.text.StringsKt__StringsJVMKt under R8's name: n is startsWith (see StringPrefixes). */
public final class t40 {
    public static boolean n(String text, String prefix, boolean ignoreCase) {
        return StringPrefixes.startsWith(text, prefix, ignoreCase);
    }
}
