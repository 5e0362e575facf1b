package app.core

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.App
import kotlinx.coroutines.delay

/** How often the TV asks whether a phone confirmed its code. */
private const val PAIR_POLL_MS = 3_000L

/**
 * The main screen's part on a TV: until a phone has confirmed a pairing, the TV's code over the
 * whole screen; once paired, the subscription is loaded as the TV's (SubscriptionJob).
 */
@Composable
fun TvPairingHost(app: App, subscriptions: MainViewModel) {
    // Null until the store is read, so a paired TV doesn't show a code for a moment.
    val tvName by produceState<Result<String?>?>(null) { app.preferenceStore.tvName.collect { value = Result.success(it) } }
    val name = tvName ?: return
    if (name.getOrNull() != null) {
        LaunchedEffect(name) { subscriptions.fetchSubscription() }
        return
    }
    val code = remember { mutableStateOf<String?>(null) }
    val secret = remember { mutableStateOf<String?>(null) }
    val attempts = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) { awaitTvPairing(app, "${Build.MANUFACTURER} ${Build.MODEL}", code, secret, attempts) }
    Surface(Modifier.fillMaxSize(), color = Color(ThemeColors.background().toULong()), contentColor = Color(ThemeColors.textPrimary().toULong())) {
        Column(Modifier.fillMaxSize().padding(48.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text("Вход на телевизоре", style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(16.dp))
            Text("На телефоне откройте Настройки → Настройки VPN → Связать с ТВ и введите код:", textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            Text(code.value ?: "…", style = MaterialTheme.typography.displayMedium)
            Spacer(Modifier.height(16.dp))
            Text(
                when {
                    code.value != null -> "Ждём подтверждения с телефона…"
                    attempts.value > 1 -> "Нет связи с сервером, пробуем ещё раз…"
                    else -> "Получаем код…"
                },
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A code for the TV (runPairPoll), then its status every few seconds until a phone confirms it; a
 * code that expired, or one the server no longer knows, gives way to a new one. The confirmed
 * token logs the TV in.
 */
suspend fun awaitTvPairing(app: App, deviceName: String, code: MutableState<String?>, secret: MutableState<String?>, attempts: MutableState<Int>) {
    while (true) {
        runPairPoll(app, deviceName, code, secret, attempts)
        val tvJwt = secret.value ?: continue
        var status = "pending"
        while (status == "pending") {
            delay(PAIR_POLL_MS)
            // No connection: asked again; an error answer: the code is given up.
            status = runCatching { app.api.tvPairPoll(tvJwt).status }.getOrElse { if (it is HttpException) "refused" else "pending" }
        }
        if (status == "confirmed") {
            app.preferenceStore.saveTvPairing(tvJwt, deviceName)
            return
        }
    }
}
