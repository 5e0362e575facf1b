package app.core

import android.service.quicksettings.Tile
import cfd.trafanet.vpn.VpnTileService
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns Nothing because collecting the state flow never completes normally; only cancellation
 * ends it.
 */
private suspend fun observeVpnTileState(tileService: VpnTileService): Nothing {
    SingBoxService.state.collect(TileStateCollector(5, tileService))
}

/** What VpnTileService launches while the tile listens: the tile follows the service's state. */
class TileStateUpdater(private val tileService: VpnTileService, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeVpnTileState(tileService)
}

/** Kind 5: the tile is on while the VPN is connected or connecting, as a click reads it, else off. */
class TileStateCollector(private val kind: Int, private val tileService: VpnTileService) : FlowCollector<ServiceStatus> {
    override suspend fun emit(value: ServiceStatus) {
        val tile = tileService.qsTile ?: return
        tile.state = if (value == ServiceStatus.CONNECTED || value == ServiceStatus.CONNECTING) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.updateTile()
    }
}
