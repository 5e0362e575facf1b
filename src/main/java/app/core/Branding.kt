package app.core

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.BrandingPublicResponse
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The service's public branding (support links, sign-up flags), loaded at start and kept for the next one. */
object Branding {
    private val BRANDING_KEY = stringPreferencesKey("branding")

    suspend fun load(app: App): BrandingPublicResponse {
        val api = app.api
        val body = withContext(Dispatchers.IO) {
            api.client.newCall(VpnApiClient.buildGetRequest(api.apiUrl("/branding/public"))).execute().use { response ->
                check(response.isSuccessful) { "branding: HTTP ${response.code}" }
                response.body!!.string()
            }
        }
        val branding = api.json.decodeFromString(BrandingPublicResponse.serializer(), body)
        app.dataStore.edit { it[BRANDING_KEY] = body }
        return branding
    }

    /** The branding kept from the last load, if any. */
    suspend fun kept(app: App): BrandingPublicResponse? =
        app.dataStore.data.first()[BRANDING_KEY]?.let { app.api.json.decodeFromString(BrandingPublicResponse.serializer(), it) }
}
