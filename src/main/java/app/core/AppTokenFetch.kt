package app.core

import cfd.trafanet.vpn.App

// Falls back to "exclude" when the app, its prefs or the fetched value is missing.
internal class AppTokenFetch(private val app: App?) {
/**
 * Suspends on the prefs fetch; the result is never null.
 */
suspend fun fetch(): String =
       app?.prefs?.fetch() ?: "exclude"
}
