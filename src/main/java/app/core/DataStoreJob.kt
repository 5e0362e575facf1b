/*
 * readStore loads the current data and coordinator version into the given refs. updateStore
 * applies a transform to the cached value and writes back only a changed result.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun <T> readStore(
    dataRef: Ref.ObjectRef<T>,
    store: DataStoreCore<T>,
    versionRef: Ref.IntRef,
) {
    try {
        dataRef.element = store.readData()
        versionRef.element = store.coordinator.version()
    } catch (ex: StoreCorruptionException) {
        // dataRef still holds its value from before the failed read, and that value is written
        // back; the version returned by the write replaces versionRef.
        versionRef.element = store.writeData(dataRef.element, true)
    }
}

suspend fun <T> updateStore(
    store: DataStoreCore<T>,
    context: CoroutineContext,
    block: suspend (T) -> T,
): T {

        val previous = store.readAndCache(true)
        val result = withContext(context) { block(previous.value) }
        // The value read must still match the hash taken when it was cached
        if ((previous.value?.hashCode() ?: 0) != previous.hash) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // Structural equality decides, so a block that returns its input unchanged causes no
        // write.
        if (previous.value != result) {
            store.writeData(result, true)
        }
        return result
}
