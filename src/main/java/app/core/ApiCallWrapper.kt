package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SupportTicketResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import java.io.IOException

suspend fun apiCallWrapper(service: VpnApiClient, requestSpec: HttpRequest): SupportTicketResp {
	// Authorization is added per call, so the retry below is rebuilt after the token refresh.
	val call = service.client.newCall(service.withAuthorization(requestSpec))
	val firstResponse = call.execute()

	return firstResponse.use {
		var response = firstResponse

		// A 401 is retried once, and only when a refresher exists and returns true.
		if (response.code == 401) {
			val refresher = service.tokenRefresher
			// a failing token refresh counts as no refresh
			if (refresher != null && runCatching { refresher() }.getOrDefault(false)) {
				val retry = service.client.newCall(service.withAuthorization(requestSpec))
				response = retry.execute()
			}
		}

		// a retried response is closed here, the first one by the enclosing use
		(if (response !== firstResponse) response else null).use {
			// A missing body reads as empty text.
			val text = response.body?.string() ?: ""
			if (response.isSuccessful) {
				try {
					service.json.decodeFromString(SupportTicketResp.serializer(), text)
				} catch (e: Throwable) {
					// The body text is cut to its first 200 characters before it goes into the
					// message.
					throw IOException("decode_failed: ${e.message} body=${text.take(200)}")
				}
			} else {
				val parsedError = try {
					service.json.decodeFromString(ApiError.serializer(), text)
				} catch (e: Throwable) {
					// An unreadable error body becomes a code such as http_500.
					ApiError("http_${response.code}")
				}

				throw HttpException(response.code, parsedError)
			}
		}
	}
}
