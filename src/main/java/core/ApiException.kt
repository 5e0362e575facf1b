package core

import cfd.trafanet.vpn.data.api.ApiError

/**
 * A non-2xx answer of the API: the HTTP code and the server's ApiError body. The fragments know it
 * as HttpException, with status and apiError.
 */
open class ApiException(val code: Int, val error: ApiError) : Exception("HTTP $code: ${error.error}") {
    val status: Int get() = code

    val apiError: ApiError get() = error
}
