package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The settings sheet's rows and cards (BillingUiKt, SectionViews), which no first-commit file
// holds: written from their callers (SettingsSheet).

private fun color(packed: Long) = Color(packed.toULong())

@Composable
private fun RowBody(icon: Icon, title: String, badge: Int, trailing: String?, onClick: Action<*>, end: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        MaterialIcon(icon.real, null, Modifier.size(22.dp), tint = color(ThemeColors.iconTint()))
        Spacer(Modifier.width(12.dp))
        Text(title, Modifier.weight(1f), color = color(ThemeColors.textPrimary()), style = MaterialTheme.typography.bodyLarge)
        if (badge > 0) {
            Text(badge.toString(), Modifier.clip(CircleShape).background(color(ThemeColors.badgeColor())).padding(horizontal = 7.dp),
                color = Color.White, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.width(8.dp))
        }
        if (!trailing.isNullOrEmpty()) Text(trailing, color = color(ThemeColors.secondaryText()), style = MaterialTheme.typography.bodyMedium)
        end()
    }
}

/** A settings row: its icon and title, its state on the right ("вкл", "15 мин", …) or a badge; the row is the button. */
fun settingRow(icon: Icon, title: String, status: String, onClick: Action<*>, badge: Int, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { RowBody(icon, title, badge, status, onClick) {} }

/** A row of the main page's menu that opens a page: a badge, a text on the right ("ID 12") and the trailing arrow. */
fun menuRow(icon: Icon, title: String, badge: Int, trailingIcon: Icon?, trailingText: String?, onClick: Action<*>, composer: Composer, changed: Int, defaults: Int) =
    composer.compose {
        RowBody(icon, title, badge, trailingText, onClick) {
            MaterialIcon(trailingIcon?.real ?: Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(20.dp), tint = color(ThemeColors.secondaryText()))
        }
    }

/** How often the servers are fetched anew, as the row shows it. */
fun formatInterval(delayMs: Int): String {
    val minutes = delayMs / 60_000
    return when {
        minutes <= 0 -> "выкл"
        minutes % 60 == 0 -> "${minutes / 60} ч"
        else -> "$minutes мин"
    }
}

private fun gigabytes(bytes: Double) = "%.1f".format(bytes / 1_073_741_824.0)

/** The mobile protocol's traffic: used of the limit; the limit's action opens its offer. */
fun mobileUsage(used: Long, limit: Long, onLimit: Action<*>?, composer: Composer) = composer.compose {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(color(ThemeColors.surface()))
        .clickable(enabled = onLimit != null) { onLimit?.invoke() }.padding(16.dp)) {
        Text("Мобильный трафик", color = color(ThemeColors.textPrimary()), fontWeight = FontWeight.SemiBold)
        Text(gigabytes(used.toDouble()) + " из " + gigabytes(limit.toDouble()) + " ГБ", color = color(ThemeColors.secondaryText()))
    }
}

/** The traffic used of the subscription's allowance, when the server counts it. */
fun trafficCard(servers: List<*>?, used: Double?, total: Double?, onRefresh: Action<*>, composer: Composer) = composer.compose {
    if (used != null) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(color(ThemeColors.surface())).clickable { onRefresh.invoke() }.padding(16.dp)) {
            Text("Трафик", color = color(ThemeColors.textPrimary()), fontWeight = FontWeight.SemiBold)
            Text(gigabytes(used) + (total?.let { " из " + gigabytes(it) } ?: "") + " ГБ", color = color(ThemeColors.secondaryText()))
        }
    }
}

/** Whether a step is under way (a button shows its busy label). */
fun readBoolean(state: MutableState<*>) = state.value == true

object SectionViews {
    /** A section's title over its cards. */
    @JvmStatic fun header(text: String, composer: Composer, changed: Int) = composer.compose {
        Text(text, color = color(ThemeColors.secondaryText()), style = MaterialTheme.typography.titleSmall)
    }

    /** The line between the rows of a card. */
    @JvmStatic fun divider(changed: Int, composer: Composer) = composer.compose {
        HorizontalDivider(Modifier.padding(start = 50.dp), color = color(Palette.divider()))
    }
}

object PaymentComponents {
    /** The payments list's caption (its empty state, "Платежей пока нет"). */
    @JvmStatic fun Caption(text: String, composer: Composer, changed: Int) = composer.compose {
        Text(text, Modifier.fillMaxWidth().padding(vertical = 24.dp), color = color(ThemeColors.secondaryText()), style = MaterialTheme.typography.bodyMedium)
    }
}
