package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Material3's OutlinedTextField under AuthScreenKt's name (see TextFieldComposable). */
public final class TextFields {
    public static void outlined(String value, Object onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
                                Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
                                Function2 suffix, Function2 supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
                                Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
                                Object colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        TextFieldComposable.textField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
                prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, composer, changed, changed1, changed2, defaults);
    }
}
