package app.core;

import androidx.compose.material3.TextKt;

/** Material3's Text under AuthScreenKt's name (see TextRenderer): a plain text, or an annotated one with only its modifier, colour and style given. */
public final class TextViews extends TextComposables {
    public static void annotatedText(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
                                     long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                                     int maxLines, int minLines, Object inlineContent, Object onTextLayout, Object style, Composer composer,
                                     int changed, int changed1) {
        ComposeCalls.call(TextKt.class, "Text-IbK3jfQ", text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer,
                changed, changed1, 0x1fff8);
    }
}
