package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The main screen's own composables that the compiled-form files call (their recompose lambdas
// are SwitchLambda's kinds).

/** The light/dark switch; [onToggle] flips the theme. */
fun drawThemeSwitchButton(isDark: Boolean, onToggle: Action<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1404512273)
    composer.compose {
        TextButton(onClick = { onToggle.invoke() }) {
            Text(if (isDark) "Светлая тема" else "Тёмная тема", color = Color(ThemeColors.accent().toULong()))
        }
    }
    composer.endRestartGroup()?.restartBlock = SwitchLambda(isDark, onToggle, changed, 1)
}

/** A caption, dimmed when not enabled. */
object LabelComposables {
    @JvmStatic
    fun label(text: String, enabled: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1404512274)
        composer.compose {
            Text(text, color = Color((if (enabled) ThemeColors.textPrimary() else ThemeColors.mutedText()).toULong()))
        }
        composer.endRestartGroup()?.restartBlock = SwitchLambda(changed, text, enabled)
    }
}

/** An on/off switch that hands its new state to [onChange]. */
object ToggleComposables {
    @JvmStatic
    fun toggle(checked: Boolean, onChange: ActionPayload, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1404512275)
        composer.compose { androidx.compose.material3.Switch(checked, { onChange.invoke(it) }) }
        composer.endRestartGroup()?.restartBlock = SwitchLambda(checked, onChange, changed, 3)
    }
}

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
