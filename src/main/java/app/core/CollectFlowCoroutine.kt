/*
 * Runs the action in this scope, wrapped in an ActionBlock whose second argument is null.
 */
package app.core

internal suspend fun BlockScope.collectFlowCoroutine(
    action: Function1<*, *>
) {
    runBlock(ActionBlock(action, null))
}
