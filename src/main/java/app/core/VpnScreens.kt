package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The main screen's own composables that the compiled-form files call.

/** A card with a message (an error under a form). */
fun drawInfoCard(text: String, composer: Composer, changed: Int) = composer.compose {
    Text(text, androidx.compose.ui.Modifier.fillMaxWidth().background(Color(ThemeColors.surface().toULong()), RoundedCornerShape(12.dp)),
        color = Color(ThemeColors.negative().toULong()))
}

/** A loading placeholder where content will be. */
fun drawShimmerPlaceholder(changed: Int, composer: Composer) = composer.compose {
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxWidth().height(48.dp).background(Color(ThemeColors.surface().toULong()), RoundedCornerShape(12.dp)),
    )
}
