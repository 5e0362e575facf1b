package core

/** Where the API client reads the device token and keeps the sing-box config link. */
interface AuthStore {
    suspend fun authState(): AuthState

    suspend fun singboxUrl(): String?

    suspend fun saveSingboxUrl(url: String)
}

/** The stored device login: each field is null until the device was attested. */
data class AuthState(val token: String?, val deviceId: String?, val shmUserId: Int?)
