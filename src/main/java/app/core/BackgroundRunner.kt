/*
 * Runs a BackgroundRunnerTask in its own coroutine scope and returns only after it and any
 * children finish.
 */
package app.core

import kotlinx.coroutines.coroutineScope

class BackgroundRunner(
    private val host: TaskHost,
    private val timer: StateStore,
) {
    suspend fun invoke() {
        coroutineScope { BackgroundRunnerTask(host, timer).invoke() }
    }
}
