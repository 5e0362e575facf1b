package app.core

import core.MediaTypes
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// OkHttp's and Compose's names under the ones the decompiled fragments use.

typealias HttpRequest = okhttp3.Request

typealias HttpResponse = okhttp3.Response

typealias RegistryBuilder = okhttp3.Request.Builder

/** RequestBody's factory: create(content, type) is content.toRequestBody(type). */
object BodyFactory {
    fun create(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}

/** The default body type of the API: JSON. */
object ContentTypes {
    val DEFAULT: MediaType = MediaTypes.JSON
}

/** Call.execute and ResponseBody.string for the decompiled Java callers, which, like Kotlin's, don't declare IOException. */
fun okhttp3.Call.executeCall(): okhttp3.Response = execute()

fun okhttp3.ResponseBody.text(): String = string()

/** Compose's state holder under the fragments' name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose's Animatable of a Float under the fragments' name. */
typealias Animatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
