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

    /**
     * [url] on the backend's machine when a backend URL is set: the probes and downloads that the
     * code names (the speed test's) go to the same host as the API, with their own path and query.
     */
    @JvmStatic
    fun pointed(url: String): String {
        val base = cachedUrls.get().firstOrNull()?.trimEnd('/') ?: return url
        val uri = java.net.URI(url)
        return base + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
