/*
 * Stand-in for Google's Play Integrity service, which no run here can reach: it answers a token
 * request with a token that names the app and the nonce, and the backend stand-in checks it.
 */
package standin

import android.content.Context
import android.util.Base64

object PlayIntegrity {
    private const val PREFIX = "standin-integrity."

    fun requestIntegrityToken(context: Context, nonce: String): String =
        PREFIX + Base64.encodeToString("${context.packageName}|$nonce".toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)

    /** The package a token was issued to, if it was issued for [nonce]. */
    fun verify(token: String, nonce: String): String? {
        if (!token.startsWith(PREFIX)) return null
        val decoded = runCatching { String(java.util.Base64.getUrlDecoder().decode(token.removePrefix(PREFIX))) }.getOrNull() ?: return null
        val (pkg, tokenNonce) = decoded.split("|", limit = 2).takeIf { it.size == 2 } ?: return null
        return pkg.takeIf { tokenNonce == nonce }
    }
}
