package app.core;

import androidx.compose.material3.OutlinedTextFieldKt;

/**
 * Material3's OutlinedTextField of a String under R8's name: its parameters in order, composer
 * and flags. The slots (label, placeholder, …) are the files' composable lambdas, handed on so
 * that they get the wrapped composer.
 */
public final class oO {
    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle,
                         Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
                         Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
                         Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
                         Object shape, Object colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        ComposeCalls.call(OutlinedTextFieldKt.class, "OutlinedTextField", value, onValueChange, modifier, enabled, readOnly, textStyle,
                slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon), slot(prefix), slot(suffix), slot(supportingText),
                isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
                shape, colors, composer, changed, changed1, changed2, defaults);
    }

    private static Object slot(Object content) {
        return content == null ? null : Lambdas.composable((kotlin.jvm.functions.Function2) content);
    }
}
