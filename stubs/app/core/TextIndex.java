package app.core;

/** Stands for Compose foundation's findParagraphStart and findParagraphEnd (internal to Compose): the paragraph around an offset. */
public final class TextIndex {
    public static int rangeStart(String text, int offset) {
        for (int i = offset; i > 0; i--) {
            if (text.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    public static int rangeEnd(String text, int offset) {
        for (int i = offset; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }
}
