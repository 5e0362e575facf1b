package app.core

import app.core.AM
import app.core.TC
import app.core.UC
import app.core.fw0
import app.core.ju0
import app.core.nP
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Write scope: serializes a value into the file opened for read/write,
 * flushes it and closes both the sink and the file.
 */
internal class RandomAccessFileWriter(
    _payload: UC,
    _wasUpdated: nP,
) : AM(_payload, _wasUpdated) {
    suspend fun writeData(value: Any?) {
        // Throws IllegalStateException if the scope's closed flag is already set.
        check(!(c.a as AtomicBoolean).get()) { "This scope has already been closed." }

        TC(true, RandomAccessFile(b.f(), "rw")).use { handle ->
            ju0.c(TC.a(handle)).use { sink ->
                fw0.s.t(value, sink)
                // The file handle is flushed while the sink is still open, before both are closed.
                handle.flush()
            }
        }
    }
}
