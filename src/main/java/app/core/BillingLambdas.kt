package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.Tariff
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

// The payment and feedback sheets' (BillingSheet's) lambdas and the composables they call that no
// first-commit file holds.

/**
 * The tariff the sheet shows as chosen becomes the view model's choice when it isn't yet (a
 * LaunchedEffect keyed on the tariff type and its list).
 */
class RP(private val selected: Tariff?, private val model: PaymentViewModel, private val state: EK,
         @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : Lv {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        if (selected != null && (state.value as PaymentState).selectedTariffId != selected.id) model.setTariff(selected)
    }
}

/** The feedback sheet's send button: sends the typed message; once sent the field empties and the thread is fetched anew. */
class Is(private val scope: lk, private val sending: EK, private val app: App, private val input: EK,
         @Suppress("UNUSED_PARAMETER") kind: Int) : Hv {
    override fun invoke(): Any {
        val message = (input.value as String).trim()
        sending.value = true
        scope.launch {
            app.api.sendFeedback(message).onSuccess {
                input.value = ""
                runCatching { StateStore.load(app) }
            }
            sending.value = false
        }
        return Unit2.INSTANCE
    }
}

/** The sheets' main button: the label (and icon) across the sheet's width. */
object Buttons {
    @JvmStatic
    fun primaryButton(label: String, icon: Rz?, enabled: Boolean, modifier: Modifier?, onClick: Hv, composer: Composer,
                      @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        composer.compose {
            Button(
                onClick = { onClick() },
                modifier = ModifierChain.real(modifier ?: Modifier).fillMaxWidth().height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeColors.buttonBackground().toULong()),
                    contentColor = Color(ThemeColors.onAccent().toULong())),
            ) {
                if (icon != null) {
                    Icon(icon.real as ImageVector, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(label)
            }
        }
    }

    /** The sign-up screen's name of it, with its click as a plain callback. */
    @JvmStatic
    fun primary(label: String, icon: Rz?, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        primaryButton(label, icon, enabled, modifier, Hv { onClick() }, composer, changed, defaults)
}

/** The feedback sheet's bubbles: the user's own messages at the end in the accent colour, the replies at the start. */
object FeedbackMessages {
    @JvmStatic
    fun messageBubble(text: String, own: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.compose {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = if (own) Arrangement.End else Arrangement.Start) {
                Box(
                    Modifier.widthIn(max = 300.dp)
                        .background(Color((if (own) ThemeColors.accent() else ThemeColors.surface()).toULong()), RoundedCornerShape(14.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(text, color = Color((if (own) ThemeColors.onAccent() else ThemeColors.textPrimary()).toULong()))
                }
            }
        }
    }
}
