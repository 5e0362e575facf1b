package app.core

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.data.api.TvPairInitResponse
import cfd.trafanet.vpn.data.api.TvPairPollResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import core.MediaTypes
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The TV pairing's calls and names that its fragments (PairPollJob, SubscriptionJob, TvBindTask)
// use and no first-commit file holds. The code names no path for the TV's own calls: the
// stand-in's are beside /tv/pair/confirm.

/** The TV's name, kept once a phone confirmed its pairing: a TV without it shows its pairing code. */
val TV_NAME_KEY = stringPreferencesKey("tv_name")

/** The main screen's view model under the name the TV's subscription step gives it. */
typealias MainViewModel = SubscriptionViewModel

/** The phone's side of a pairing as TvBindTask reads it: the code the TV shows, typed on the phone. */
class DragState(val pairing: Pairing) {
    class Pairing(val code: String)
}

val App.preferenceStore: AppPreferences get() = prefs

val AppPreferences.tvName: Flow<String?> get() = context.dataStore.data.map { it[TV_NAME_KEY] }

val AppPreferences.shmUserId: Flow<Int?> get() = context.dataStore.data.map { it[SHM_USER_ID_KEY] }

/** The TV is logged in: the token a phone confirmed (tvJwt) becomes the device's, and its name is kept. */
suspend fun AppPreferences.saveTvPairing(tvJwt: String, tvName: String) {
    context.dataStore.edit {
        it[AUTH_TOKEN_KEY] = tvJwt
        it[TV_NAME_KEY] = tvName
    }
}

/** Where a fetched subscription is applied to the VPN's choices (the settings repository). */
val App.subscriptionEnforceRepository: SettingsRepository get() = repository

/** The subscription's service in use becomes the one the VPN connects with, as a choice in the services dialog does. */
suspend fun SettingsRepository.awaitFetchApply(me: SubscriptionResponse) {
    me.services.firstOrNull { it.userServiceId == me.activeUserServiceId }?.let { selectService(it.kindOrCategory, it.userServiceId) }
}

/** POST /tv/pair/init {deviceName}: a code to show and the TV's token (tvJwt), which holds once a phone confirms the code. */
suspend fun VpnApiClient.tvPairInit(deviceName: String): TvPairInitResponse {
    val body = buildJsonObject { put("deviceName", deviceName) }.toString().toRequestBody(MediaTypes.JSON)
    return decoded<TvPairInitResponse>(withAuthorization(Request.Builder().url(apiUrl("/tv/pair/init")).post(body).build()))
}

/** GET /tv/pair/poll with the TV's token: "pending" until a phone confirms the code, then "confirmed"; "expired" after its time. */
suspend fun VpnApiClient.tvPairPoll(tvJwt: String): TvPairPollResponse =
    decoded<TvPairPollResponse>(Request.Builder().url(apiUrl("/tv/pair/poll")).header("Authorization", "Bearer $tvJwt").build())

/** GET /subscription as a TV asks for it, with its name and its account's id. */
suspend fun VpnApiClient.getSubscription(isTv: Boolean, tvName: String?, shmUserId: Int?): SubscriptionResponse {
    val query = listOfNotNull(
        "tv=1".takeIf { isTv },
        tvName?.let { "tvName=" + URLEncoder.encode(it, "UTF-8") },
        shmUserId?.let { "shmUserId=$it" },
    )
    val request = VpnApiClient.buildGetRequest(apiUrl(if (query.isEmpty()) "/subscription" else "/subscription?" + query.joinToString("&")))
    return withContext(Dispatchers.IO) { SubscriptionFetcher(this@getSubscription, request).fetch() }
}

/** The body of a 2xx answer; another answer throws its ApiError. */
private suspend inline fun <reified T> VpnApiClient.decoded(request: Request): T = withContext(Dispatchers.IO) {
    client.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw HttpException(response.code, runCatching { json.decodeFromString<ApiError>(body) }.getOrElse { ApiError("http_${response.code}") })
        }
        json.decodeFromString<T>(body)
    }
}
