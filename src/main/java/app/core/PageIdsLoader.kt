/*
 * Returns the stored id set, or an empty set when app, prefs or the loaded value is null.
 */
package app.core

import cfd.trafanet.vpn.App

suspend fun loadPageIds(app: App?): Set<Int> {
	if (app == null) return emptySet()
	val prefs = app.prefs ?: return emptySet()
	return prefs.load() ?: emptySet()
}
