/*
 * Only calls refresh on the given session and returns.
 */
package app.core

suspend fun refreshSession(session: SessionState) {
    session.refresh()
}
