/*
 * Suspends until the App's session manager reports ready, then calls onReady once.
 */
package app.core

import android.content.Context
import cfd.trafanet.vpn.App

private suspend fun startServiceWhenReady(context: Context, onReady: () -> Unit) {
    val app = context.applicationContext as App
    app.sessionManager.awaitReady()
    onReady()
}
