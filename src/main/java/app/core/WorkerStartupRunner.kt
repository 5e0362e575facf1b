/*
 * Runs a worker's doWork and waits for its result. It first calls runForeground on the main thread
 * when the spec runs in foreground and the SDK level is below 31.
 */
package app.core

import android.os.Build
import androidx.work.Worker
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** run(): запуск с ожиданием. */
class WorkerStartupRunner(
    private val workerState: WorkerState,
    private val worker: Worker,
    private val taskConfig: TaskConfig,
) {
    suspend fun run(): Any? {
        val spec = workerState.spec
        // До Android 12 переход в foreground выполняется на главном потоке.
        if (spec.runsInForeground && Build.VERSION.SDK_INT < 31) {
            val mainThreadExecutor = workerState.taskExecutor.mainThreadExecutor
            withContext(mainThreadExecutor.asCoroutineDispatcher()) {
                runForeground(worker, spec, taskConfig, workerState.appContext)
            }
        }
        WorkLogger.get()
        val backgroundExecutor = worker.backgroundExecutor
        // doWork runs on the worker's background executor, and awaitWork suspends until that
        // future completes.
        val future = futureOf(ExecutorTask(backgroundExecutor) { worker.doWork() })
        return awaitWork(future, worker)
    }
}
