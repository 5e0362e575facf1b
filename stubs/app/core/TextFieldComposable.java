package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

/** Material3's OutlinedTextField under the files' name: its own parameters in order, its composer and flags. */
public final class TextFieldComposable {
    public static void textField(String value, Object onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
                                 Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
                                 Function2 suffix, Function2 supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
                                 Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
                                 Object colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, Lambdas.function1(onValueChange), ModifierChain.real(modifier), enabled, readOnly,
                (TextStyle) RealValue.of(textStyle), label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                (VisualTransformation) RealValue.of(visualTransformation), (KeyboardOptions) RealValue.of(keyboardOptions),
                (KeyboardActions) RealValue.of(keyboardActions), singleLine, maxLines, minLines,
                (MutableInteractionSource) RealValue.of(interactionSource), (Shape) RealValue.of(shape), (TextFieldColors) RealValue.of(colors),
                composer.real, changed, changed1, changed2, defaults);
    }
}
