/*
 * Turns change signals for a settings URI into a stream of animator duration scale values. The
 * observer is registered first, each signal triggers a fresh read that is emitted, and
 * unregistration runs however the loop ends.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

/**
 * Emits the animator duration scale each time a change arrives on [changes],
 * while [observer] is registered for [uri].
 */
class ContentScaleObserver(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ScaleSettingObserver,
    private val changes: SignalChannel,
    private val context: Context,
) {
    suspend operator fun invoke(collector: ValueCollector) {
        resolver.registerContentObserver(
            uri,
            false,
            observer
        )
        try {
            val iterator = SignalIterator(changes)
            while (iterator.hasNext()) {
                iterator.next()
                // The value is read again on every signal, with 1.0f as the fallback when it is
                // not set.
                val value = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1.0f
                )
                collector.emit(value)
            }
        } finally {
            // This runs after a normal end, after an exception from emit and after cancellation.
            resolver.unregisterContentObserver(observer)
        }
    }
}
