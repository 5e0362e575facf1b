package app.core;

import androidx.compose.material3.TextKt;

/**
 * Stands for Material3's Text (TextKt) under the files' names (TextComposables, TextComposable and
 * others hand on here): the text, then Text's own parameters in order, its composer and flags.
 */
public class TextRenderer {
    public static void render(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                              Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                              int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style,
                              Composer composer, int changed, int changed1, int defaults) {
        ComposeCalls.call(TextKt.class, "Text--4IGK_g",
                text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout == null ? null : Lambdas.function1(onTextLayout),
                style, composer, changed, changed1, defaults);
    }

    /** A painter tinted with a colour, as an icon without a label (see FlagComposables.renderTinted). */
    public static void render(FlagStyle painter, long tint, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        FlagComposables.renderTinted((androidx.compose.ui.graphics.painter.Painter) painter.value, null, modifier, tint, composer, changed);
    }
}
