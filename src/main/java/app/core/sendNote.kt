/*
 * Posts a note for one user service to the API as an authorized JSON request and reports whether
 * the server accepted it.
 */
package app.core

import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// POST /service/note

suspend fun VpnApiClient.sendNote(userServiceId: Int, note: String): Boolean {
    return try {
        val body = buildJsonObject {
            put("userServiceId", userServiceId)
            put("note", note)
        }.toString()
        val request = withAuthorization(
            Request.Builder()
                .url(apiUrl("/service/note"))
                .post(body.toRequestBody(MediaTypes.json))
                .build(),
        )
        // execute() blocks the calling thread, use closes the response, and only a 2xx status
        // yields true.
        client.newCall(request).execute().use { response ->
            response.isSuccessful
        }
    } catch (_: Throwable) {
        // Any failure, from building the request to the network call, returns false instead of
        // throwing.
        false
    }

}
