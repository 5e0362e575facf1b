package app.core

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

/** A composable value (a Material default read in composition) inside a compiled-form file's composer. */
fun <T> Composer.read(block: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (block as (androidx.compose.runtime.Composer, Int) -> T)(real, 0)
}

/** Material3's TextFieldColors under the files' name. */
class FieldColors(colors: TextFieldColors) : LibraryValue(colors)

/** Material3's OutlinedTextFieldDefaults under the files' name: colors with the containers' and borders' colours set. */
class FieldDefaults private constructor() {
    companion object {
        @JvmField val INSTANCE = FieldDefaults()

        @JvmStatic
        fun colors(focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, focusedBorder: Long,
                   unfocusedBorder: Long, composer: Composer, mask: Int) = FieldColors(composer.read {
            OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(focusedContainer.toULong()), unfocusedContainerColor = Color(unfocusedContainer.toULong()),
                focusedBorderColor = Color(focusedBorder.toULong()), unfocusedBorderColor = Color(unfocusedBorder.toULong()),
            )
        })
    }
}

/** KeyboardOptions: [mask] bit 2 clear means the keyboard type is given (KeyboardType's number), bit 3 clear the IME action (ImeAction's). */
class KeyboardConfig(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int) : LibraryValue(
    if (mask and 4 != 0) KeyboardOptions.Default else with(KeyboardType) {
        KeyboardOptions(keyboardType = listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)[keyboardType],
            imeAction = if (mask and 8 != 0) ImeAction.Unspecified else with(ImeAction) { listOf(None, Default, Go, Search, Send, Previous, Next, Done)[imeAction] })
    },
)
