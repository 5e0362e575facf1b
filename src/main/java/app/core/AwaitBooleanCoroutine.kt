/*
 * Returns true at once when check passes, and otherwise suspends on awaitCheck only if wait is
 * set.
 */
package app.core

internal suspend fun ServiceConfig.awaitBoolean(
    wait: Boolean
): Boolean {
    if (check()) return true
    return if (wait) awaitCheck() else false
}
