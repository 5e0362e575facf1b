package app.core

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/**
 * The backend's base URLs: the list cached in the "backend_resolver" preferences (key
 * cached_urls, one URL a line), which App restores at start.
 */
object BackendResolver {
    @JvmField
    val tag = "BackendResolver"

    @JvmField
    var context: Context? = null

    @JvmField
    val cachedUrls = AtomicReference<List<String>>(emptyList())
}
