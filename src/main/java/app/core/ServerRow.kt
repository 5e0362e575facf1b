/*
 * Loads the picker's servers and draws the main screen's server row and picker sheet.
 * NodesViewModel shows a per-protocol cache file first, then fetches, and raises refreshing while
 * it does. ServerRow starts a load whenever the token, protocol or service id changes. A choice is
 * stored, moved by CountrySwitchTask for wg and awg, then connected through SingBoxService.
 */
package app.core

import android.app.Application
import android.content.Intent
import android.net.VpnService
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.Node
import cfd.trafanet.vpn.data.store.NodesCacheBlob
import cfd.trafanet.vpn.vpn.SingBoxService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The picker's servers: the list kept from the last load first, then the server's (fresh on the
 * refresh button); a mobile service's are its sing-box config's outbounds (NodeLoader).
 */
class NodesViewModel(app: Application) : AndroidViewModel(app) {
    val nodes = MutableStateFlow<List<Node>>(emptyList())
    val refreshing = MutableStateFlow(false)
    /**
     * This is the prefer value the list was last filled for from the cache; a change of protocol
     * reads that protocol's cache again.
     */
    private var shownFor: String? = null
    /**
     * Each load cancels the one before it.
     */
    private var loadJob: Job? = null
    private val cacheSerializer = NodesCacheBlob.serializer()

    fun load(prefer: String?, userServiceId: Int?, fresh: Boolean) {
        val app = getApplication<App>()
        // There is one cache file per protocol: prefer "wg" reads nodes_wg.json, and null reads
        // nodes_auto.json.
        val cache = File(app.filesDir, "nodes_${prefer ?: "auto"}.json")
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The cache is read only when the protocol changed or nothing is shown; a missing or
            // unreadable file gives an empty list.
            if (shownFor != prefer || nodes.value.isEmpty()) {
                shownFor = prefer
                nodes.value = withContext(Dispatchers.IO) {
                    runCatching { app.api.json.decodeFromString(cacheSerializer, cache.readText()).nodes as List<Node> }.getOrDefault(emptyList())
                }
            }
            refreshing.value = true
            try {
                val loaded = withContext(Dispatchers.IO) {
                    // Prefer "mobile" takes its nodes from NodeLoader; any other value, null
                    // included, asks the API.
                    if (prefer == "mobile") NodeLoader(app.api).run() else app.api.fetchNodes(fresh, prefer, userServiceId).nodes
                }
                // Nothing loaded (a mobile config that can't be had) keeps the list shown.
                if (loaded.isNotEmpty()) {
                    nodes.value = loaded
                    // Only a non-empty result is cached, so the file keeps the last list that had
                    // servers.
                    withContext(Dispatchers.IO) { cache.writeText(app.api.json.encodeToString(cacheSerializer, NodesCacheBlob(loaded))) }
                }
            } catch (e: Exception) {
                AppTrace.log("список серверов не загружен: $e")
            } finally {
                // A cancelled older load may finish after a newer one started; only the job still
                // held in loadJob clears refreshing, so the newer load's flag stays up.
                if (loadJob === coroutineContext[Job]) refreshing.value = false
            }
        }
    }
}

/**
 * The main screen's server row: the server in use (the one chosen, else the server's current one)
 * drawn as the picker's row, or the picker's title while there is none; it opens the picker.
 * Choosing a server keeps it as the last server and connects to it; for a WireGuard service its
 * peer is moved to the server first (CountrySwitchTask), and a refused move keeps the old one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServerRow(app: App, activity: MainActivity) {
    // Both view models are scoped to the activity, so recompositions reuse the same instances.
    val nodesModel = remember { ViewModelProvider(activity)[NodesViewModel::class.java] }
    val subscriptions = remember { ViewModelProvider(activity)[SubscriptionViewModel::class.java] }
    val token by (app.database() as SettingsStore3).authTokenFlow.collectAsState(initial = null)
    val prefer by app.repository.preferredProtocol.collectAsState(initial = null)
    val userServiceId by app.repository.wgServiceId.collectAsState(initial = null)
    val saved by app.repository.lastServerCode.collectAsState(initial = null)
    val nodes by nodesModel.nodes.collectAsState()
    val refreshing by nodesModel.refreshing.collectAsState()
    val selected = remember { mutableStateOf<String?>(null) }
    val switching = remember { mutableStateOf(false) }
    var open by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(saved) { selected.value = saved }
    // A load starts only once the token is non-blank, always with fresh false.
    LaunchedEffect(token, prefer, userServiceId) { if (!token.isNullOrBlank()) nodesModel.load(prefer, userServiceId, false) }

    // A null or empty choice falls back to the node marked isCurrent; for example, selected ""
    // with nodes [a, b (isCurrent)] gives b's code.
    val code = selected.value?.takeIf { it.isNotEmpty() } ?: nodes.firstOrNull { it.isCurrent }?.code
    val current = nodes.firstOrNull { it.code == code }
    val openPicker = Action<Any?> { open = true }
    if (current != null) {
        NodeListKt.showNodeItem(current, false, ServerPickerState.current[current.code], SpeedTestStore.results[current.code], false, openPicker, wrappedComposer, 0)
    } else {
        NodeListKt.showIconLabel(ModifierChain.of(Modifier.fillMaxWidth()), VectorIcon(Icons.Filled.LocationOn), "Выберите сервер", openPicker, wrappedComposer, 0)
    }
    // The sheet and its choose handler are built only while open is true.
    if (!open) return

    val choose = ObjectFunction { chosen ->
        val node = chosen as Node
        open = false
        scope.launch {
            // The code in use before the choice is handed to CountrySwitchTask as the one to go
            // back to, or empty when there was none.
            val previous = code
            selected.value = node.code
            app.repository.selectCountry(node.code)
            if (prefer == "wg" || prefer == "awg") {
                CountrySwitchTask(app, node.code, prefer, userServiceId, subscriptions, activity, previous.orEmpty(), switching, selected).execute()
                // The task is given selected; if selected no longer holds the chosen code
                // afterwards, nothing connects.
                if (selected.value != node.code) return@launch
            }
            // VpnService.prepare returns null only when the VPN permission is already granted;
            // otherwise the choice is stored but no connect starts.
            if (VpnService.prepare(activity) == null) {
                ContextCompat.startForegroundService(activity, Intent(activity, SingBoxService::class.java)
                    .setAction(SingBoxService.ACTION_CONNECT).putExtra(SingBoxService.EXTRA_SERVER_CODE, node.code))
            }
        }
        Unit2.INSTANCE
    }
    // Refresh reloads with fresh true, and the negation of switching goes in while a WireGuard
    // move runs.
    NodeListKt.showServerSheet(
        SheetState(rememberModalBottomSheetState()), nodes, code, refreshing, !switching.value, true, userServiceId, prefer, choose,
        Action<Any?> { nodesModel.load(prefer, userServiceId, true) }, Action<Any?> { open = false }, wrappedComposer, 0, 0,
    )
}
