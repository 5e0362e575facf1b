/*
 * Suspends while the App's repository connects with the given key.
 */
package app.core

import cfd.trafanet.vpn.App

private suspend fun App.connectApp(key: String) {
    repository.connect(key)
}
