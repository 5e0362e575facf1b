package app.core;

/** The compiled composables' small outlines under the files' name (see StringFormatter for the key hash's). */
public final class ComposerHelpers extends StringFormatter {
    /** Closes the group before and opens the next one, giving the value remembered in it. */
    public static Object startGroupRemembered(int key, Composer composer) {
        composer.end(false);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
