/*
 * Suspends until the owner state's refreshable completes awaitRefresh.
 */
package app.core

class RefreshCoroutine(
    private val owner: OwnerHolder,
) {
    suspend fun refresh() {
        owner.state.refreshable.awaitRefresh()
    }
}
