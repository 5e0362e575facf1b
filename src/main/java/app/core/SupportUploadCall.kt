/*
 * Packs in-memory byte arrays into a multipart form and sends it synchronously through the
 * client's authorized OkHttp instance. The JSON reply is decoded into SupportUploadResp, and a
 * non-success status raises ApiException.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiClient
import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SupportUploadResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * Загрузка вложений в поддержку через `POST /support/upload` (multipart/form-data).
 *
 * Каждый файл уходит частью с именем поля `file`.
 */
internal class SupportUploadCall(
    private val fileParams: List<Pair<String?, ByteArray>>,
    private val api: ApiClient,
) {
    suspend operator fun invoke(): SupportUploadResp {
        val mediaType = "application/octet-stream".toMediaType()
        // A random boundary makes it unlikely that the boundary text also appears inside the file
        // bytes.
        val builder = MultipartBody.Builder(UUID.randomUUID().toString())
            .setType(MultipartBody.FORM)
        // With an empty list, OkHttp's build() throws because a multipart body needs at least one
        // part.
        for ((fileName, bytes) in fileParams) {
            builder.addFormDataPart("file", fileName, bytes.toRequestBody(mediaType))
        }
        val request = api.authorize(
            Request.Builder()
                .url(api.url("/support/upload"))
                .post(builder.build())
                .build()
        )
        // execute() blocks the current thread, and use closes the response on every path.
        return api.client.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                val code = response.code
                // For example, a 413 reply becomes ApiError("http_413"), and the body that was
                // read is dropped.
                throw ApiException(code, ApiError("http_$code"))
            }
            api.json.decodeFromString(SupportUploadResp.serializer(), body)
        }
    }
}
