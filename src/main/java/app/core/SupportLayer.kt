package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Which of the support screens is open over the main screen: the support chat, the developers' thread. */
class SupportHost(openChat: Boolean) {
    val chatOpen = mutableStateOf(openChat)
    val feedbackOpen = mutableStateOf(false)
}

val LocalSupportHost = staticCompositionLocalOf { SupportHost(false) }

/**
 * The main screen's support pieces: the report bubble, the "new reply" overlay, the support chat
 * (opened by the overlay, the settings' "Поддержка" and a support push) and the developers'
 * thread, whose replies FeedbackPoller looks for every 2 minutes while the app is on screen.
 */
@Composable
fun SupportLayer(app: App, activity: MainActivity, openSupport: Boolean) {
    val host = remember { SupportHost(openSupport) }
    val requests = activity.supportRequests.intValue
    LaunchedEffect(requests) { if (requests != MainActivity.INITIAL_VALUE) host.chatOpen.value = true }
    LaunchedEffect(Unit) {
        (app.database() as SettingsStore3).authTokenFlow.first { !it.isNullOrBlank() }
        activity.lifecycleScope.launch { activity.repeatOnLifecycle(Lifecycle.State.STARTED) { FeedbackPoller(app).run(this) } }
    }
    Box(Modifier.fillMaxSize()) {
        BugReportComposables.BugReportOverlay(ModifierCompanion.INSTANCE, wrappedComposer as ComposerImpl, 0)
        Box(Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
            CompositionLocalProvider(LocalSupportHost provides host) { SupportOverlay { host.chatOpen.value = true } }
        }
        if (host.chatOpen.value) {
            BackHandler { host.chatOpen.value = false }
            SupportScreens2.SupportScreen({ host.chatOpen.value = false }, wrappedComposer as Di, 0)
        }
    }
    if (host.feedbackOpen.value) FeedbackSheet(app, host)
}

/**
 * The overlay's card: whose reply it is and its text; a tap opens the chat, or the developers'
 * thread (their replies count as seen). It stays hidden under the open chat.
 */
@Composable
fun SupportOverlayContent(app: App, scope: CoroutineScope, onOpenSupport: () -> Unit, host: SupportHost) {
    val text by SupportOverlayState.text.collectAsState()
    val developers by SupportOverlayState.fromDevelopers.collectAsState()
    if (host.chatOpen.value && !developers) return
    Column(
        Modifier.fillMaxWidth()
            .background(Color(ThemeColors.surface().toULong()), RoundedCornerShape(16.dp))
            .clickable {
                SupportOverlayState.hide()
                if (developers) {
                    host.feedbackOpen.value = true
                    scope.launch { runCatching { StateStore.markSeen(app) } }
                } else {
                    onOpenSupport()
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(if (developers) "Ответ разработчика" else "Поддержка", fontWeight = FontWeight.SemiBold, color = Color(ThemeColors.textPrimary().toULong()))
        Text(text, maxLines = 3, overflow = TextOverflow.Ellipsis, color = Color(ThemeColors.textPrimary().toULong()))
    }
}

/** The developers' thread (BillingSheet's feedback sheet) with the thread as fetched anew. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FeedbackSheet(app: App, host: SupportHost) {
    val items = StateStore.feedbackCache.items.collectAsState()
    val input = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { runCatching { StateStore.load(app) } }
    ModalBottomSheet(onDismissRequest = { host.feedbackOpen.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        BillingSheet(EK(items), lk(scope), app, EK(input), EK(sending)).g(this, wrappedComposer, 0)
    }
}
