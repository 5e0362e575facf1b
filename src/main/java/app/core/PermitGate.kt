/*
 * Runs a suspending block while holding one semaphore permit. acquire waits for a permit, runs the
 * block with withContext in FetchContext.context, and releases the permit in finally, even when
 * the block throws or is cancelled.
 */
package app.core

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import app.core.ResponseBody

class PermitGate(
    val owner: ResponseBody,
    val buffer: BufferChannel,
    val semaphore: Semaphore,
    val scope: GateScope,
) {
    suspend fun acquire(): PermitResult {
        semaphore.acquire()
        try {
            val ctx = FetchContext.context
            val inner = FetchBlock(3, this)
            val block =
                ScopedBlock(inner, null)
            return withContext(ctx, block = block)
        } finally {
            semaphore.release()
        }
    }
}
