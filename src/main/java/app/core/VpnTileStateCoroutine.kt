package app.core

import cfd.trafanet.vpn.VpnTileService
import cfd.trafanet.vpn.vpn.SingBoxService

/**
 * Returns Nothing because collecting the state flow never completes normally; only cancellation
 * ends it.
 */
private suspend fun observeVpnTileState(tileService: VpnTileService): Nothing {
    SingBoxService.state.collect(TileStateCollector(5, tileService))
}
