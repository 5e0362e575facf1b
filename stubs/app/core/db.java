package app.core;

import androidx.compose.foundation.text.BasicTextFieldKt;

/** Compose foundation's BasicTextField of a String under R8's name: its parameters in order, composer and flags. */
public final class db {
    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle,
                         Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
                         Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
                         Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        ComposeCalls.call(BasicTextFieldKt.class, "BasicTextField", value, onValueChange, modifier, enabled, readOnly, textStyle,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }
}
