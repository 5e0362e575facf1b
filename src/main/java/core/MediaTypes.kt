/*
 * Holds one JSON media type with UTF-8 charset, under two names.
 */
package core

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    /** Another name of JSON. */
    val json: MediaType get() = JSON
}
