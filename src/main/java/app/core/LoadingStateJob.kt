/*
 * Marks the store as rating and asks the API, on Dispatchers.IO, to rate the given support thread.
 * It then clears rating and stores the outcome in rated.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingStateJob(
    private val viewModel: UploadViewModel,
    private val threadNumber: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        val cur = viewModel.store
        cur.value = cur.value.copy(rating = true)

        // An exception and a non-Boolean result both end as false.
        val ok = runCatching {
            withContext(Dispatchers.IO) {
                viewModel.repository.api.rateSupportTicket(threadNumber)
            } as Boolean
        }.getOrDefault(false)

        val cur2 = viewModel.store
        cur2.value = cur2.value.copy(rating = false, rated = ok)
    }
}
