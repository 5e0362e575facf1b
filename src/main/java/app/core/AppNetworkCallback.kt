package app.core

import android.net.ConnectivityManager
import android.net.Network
import cfd.trafanet.vpn.App

/** Keeps the default network's changes in the trace, for the app's lifetime. */
class AppNetworkCallback(private val mode: Int, private val app: App) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AppTrace.log("сеть доступна")
    }

    override fun onLost(network: Network) {
        AppTrace.log("сеть потеряна")
    }
}
