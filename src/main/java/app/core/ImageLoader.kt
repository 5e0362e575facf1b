/*
 * Builds an image-loading pipeline and runs requests through it. Construction copies the passed
 * registry and adds built-in mappers, keyers, fetchers and a decoder factory. It then freezes the
 * lists into components and appends an engine interceptor that shares one set of callbacks and one
 * request service. load rebuilds each request with the loader's defaults, shows any placeholder
 * and resolves the size. It then runs the interceptor chain and returns failures other than
 * cancellation as error results.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class ImageLoader(
    val context: Context,
    val options: ImageOptions,
    val memoryCache: LazyValue,
    diskCache: LazyValue,
    callFactory: CallFactorySource,
    registry: ComponentRegistry,
    val config: LoaderConfig
) {

    var tag: Any? = null

    val requestService: RequestService

    val components: ComponentRegistry

    /**
     * Holds the registered interceptors in registry order, followed by one engine interceptor;
     * components holds the same list without it.
     */
    val interceptors: List<Any?>

    init {
        // Failures inside this scope are reported to ErrorHandler; the scope itself is not kept.
        Scopes.create(
            CoroutineContexts.combine(
                Jobs.supervisor(),
                MainDispatchers.dispatcher.immediate
            )
                .plus(ErrorHandler(this))
        )

        val engineCallbacks = EngineCallbacks(this)
        requestService = RequestService(this, engineCallbacks)
        val mb = RegistryBuilder(0)
        // toMutableList makes fresh copies, so the additions below never change the lists of the
        // registry that was passed in.
        mb.interceptors = registry.interceptors.toMutableList()
        mb.mappers = registry.mappers.toMutableList()
        mb.keyers = registry.keyers.toMutableList()
        mb.fetcherFactories = registry.fetcherFactories.toMutableList()
        mb.decoderFactories = registry.decoderFactories.toMutableList()
        // ── mappers ───────────────────────────────────────────────
        mb.addMapper(ValueHolder(2), RemoteUrl::class.java)
        mb.addMapper(ValueHolder(5), String::class.java)
        mb.addMapper(ValueHolder(1), Uri::class.java)
        mb.addMapper(ValueHolder(4), Uri::class.java)
        mb.addMapper(ValueHolder(3), Integer::class.java)
        mb.addMapper(ValueHolder(0), ByteArray::class.java)
        // ── keyers ────────────────────────────────────────────────
        mb.keyers.add(
            KeyerEntry(
                FileFetcherFactory(),
                Uri::class.java
            )
        )
        mb.keyers.add(
            KeyerEntry(
                FileCacheDir(this.config.fileOption),
                File::class.java
            )
        )
        // ── fetchers ──────────────────────────────────────────────
        mb.addFetcher(
            UriMapper(
                callFactory,
                diskCache,
                this.config.networkCacheOption
            ),
            Uri::class.java
        )
        mb.addFetcher(
            ImageDecoder(5),
            File::class.java
        )
        mb.addFetcher(
            ImageDecoder(0),
            Uri::class.java
        )
        mb.addFetcher(
            ImageDecoder(3),
            Uri::class.java
        )
        mb.addFetcher(
            ImageDecoder(6),
            Uri::class.java
        )
        mb.addFetcher(
            ImageDecoder(4),
            Drawable::class.java
        )
        mb.addFetcher(
            ImageDecoder(1),
            Bitmap::class.java
        )
        mb.addFetcher(
            ImageDecoder(2),
            ByteBuffer::class.java
        )
        // ── decoder factories ─────────────────────────────────────
        mb.decoderFactories.add(
            DecoderFactory(
                this.config.decoderLimit,
                this.config.decoderPolicy
            )
        )
        val registeredInterceptors = ListUtils.toImmutable(mb.interceptors)
        components = ComponentRegistry(
            registeredInterceptors,
            ListUtils.toImmutable(mb.mappers),
            ListUtils.toImmutable(mb.keyers),
            ListUtils.toImmutable(mb.fetcherFactories),
            ListUtils.toImmutable(mb.decoderFactories)
        )
        // The engine interceptor is placed after every registered interceptor, and it gets the
        // same callbacks and request service as requestService.
        interceptors = registeredInterceptors + EngineInterceptor(this, engineCallbacks, requestService)
        AtomicBoolean(false)
    }

    companion object {
        /**
         * Runs one request to an ImageResult. Cancellation is the only exception that escapes; any
         * other throwable is returned as an ErrorResult from RequestService.errorResult.
         */
        @JvmStatic
        suspend fun load(loader: ImageLoader, initialRequest: ImageRequest, type: Int): ImageResult {
            // The delegate links the request lifecycle to the calling coroutine's job, and it is
            // removed from the lifecycle in finally.
            val delegate = RequestDelegate(initialRequest.lifecycle, ContextJobs.jobOf(coroutineContext))
            // The request is rebuilt with the loader's options as defaults and resolvedValue
            // cleared; later steps read this copy.
            val builder = ImageRequest.newBuilder(initialRequest)
            builder.defaults = loader.options
            builder.resolvedValue = null
            val request = builder.build()
            val eventListener = EventListener.NONE
            try {
                // This throw is caught below, so null data yields an ErrorResult rather than
                // escaping.
                if (request.data == EmptyData.NULL) {
                    throw NullRequestDataException("The request's data is null.")
                }
                initialRequest.lifecycle.addObserver(delegate)
                // Only type 0 waits until the lifecycle has started.
                if (type == 0) {
                    LifecycleAwait.awaitStarted(request.lifecycle)
                }
                // Reading the lazy value creates the memory cache before the request runs.
                loader.memoryCache.value
                val placeholder = request.defined.placeholder
                val target = request.target
                // A target's owner must be an ImagePainter, and it is set to a loading state that
                // holds the placeholder as a painter, or null when there is none. A failed cast
                // becomes an ErrorResult.
                if (target != null) {
                    val painter = target.owner as ImagePainter
                    val loadingPainter = if (placeholder != null) painter.toPainter(placeholder) else null
                    painter.updateState(LoadingState(loadingPainter))
                }
                // The size is resolved before the switch, and then the chain runs on the request's
                // interceptor dispatcher.
                val size = request.sizeResolver.size()
                val result = ContextSwitch.runIn(
                    request.interceptorDispatcher,
                    ChainProceedBlock(request, loader, size, eventListener, null, null)
                ) as ImageResult
                when (result) {
                    is SuccessResult -> Unit
                    is ErrorResult -> onError(result, request.target, eventListener)
                }
                return result
            } catch (throwable: Throwable) {
                // Rethrowing lets the coroutine stop instead of reporting an error result.
                if (throwable is CancellationException) {
                    throw throwable
                }
                val result = RequestService.errorResult(request, throwable)
                onError(result, request.target, eventListener)
                return result
            } finally {
                delegate.lifecycle.removeObserver(delegate)
            }
        }

        @JvmStatic
        fun onError(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
            // Error results need no further handling here.
        }
    }
}
