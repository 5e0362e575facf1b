/*
 * Draws one row of the per-app list through the given composer: the app's label takes the width
 * beside a checkbox, and a tick hands the new checked state to onToggle.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One app of the per-app list: its name and whether it is chosen. */
fun AppRow(item: AppRow, checked: Boolean, onToggle: ObjectFunction, composer: Composer, changed: Int) = composer.compose {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(item.label, Modifier.weight(1f), color = Color(ThemeColors.textPrimary().toULong()))
        // The box shows only the checked value passed in, so a tick stays unseen until the caller
        // redraws the row with the new value.
        Checkbox(checked, { onToggle.invoke(it) })
    }
}
