package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.data.api.UserService

/** One service of the services list (UserListContent): its name, its note or kind, the current one marked. */
object ServiceItem {
    @JvmStatic
    fun content(service: UserService, isCurrent: Boolean, showWarning: Boolean, onClick: Action<*>, composer: Composer, changed: Int) =
        composer.compose {
            Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 8.dp)) {
                Text((service.name ?: service.kindOrCategory) + if (isCurrent) " · текущая" else "", color = Color(ThemeColors.textPrimary().toULong()))
                Text(service.note?.takeIf { it.isNotBlank() } ?: service.kindOrCategory, style = MaterialTheme.typography.bodySmall,
                    color = Color(ThemeColors.mutedText().toULong()))
                if (showWarning) Text("Срок действия истёк", style = MaterialTheme.typography.bodySmall, color = Color(ThemeColors.negative().toULong()))
            }
        }

    /** Whether a deletion is under way (the delete icon waits for it). */
    @JvmStatic fun isLoading(state: MutableState<*>) = state.value == true
}
