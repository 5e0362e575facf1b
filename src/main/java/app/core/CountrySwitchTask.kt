/*
 * Switches the VPN country through the API while a shared flag marks the switch as in progress. A
 * successful call clears the tunnel view model's error. Any failure shows a toast and writes
 * countryName back into both the selected-country state and the repository.
 */
package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cfd.trafanet.vpn.App

class CountrySwitchTask(
    private val app: App,
    private val countryCode: String,
    private val protocol: String?,
    private val serverId: Int?,
    private val tunnel: SubscriptionViewModel,
    private val context: Context,
    private val countryName: String,
    private val switchingFlag: MutableState<Boolean>,
    private val selectedCountryFlow: MutableState<String?>,
) {
    suspend fun execute() {
        // The flag is set before the call and cleared in the finally block, so it stays true only
        // while the switch is running.
        switchingFlag.value = true
        try {
            val api = app.api
            // A null protocol is sent as "wg".
            api.switchCountry(countryCode, protocol ?: "wg", serverId)
            tunnel.clearError()
        } catch (e: HttpException) {
            // The error code "wg_busy" gets its own message, and every other HTTP error gets the
            // generic retry message.
            val busy = e.error.code == "wg_busy"
            if (busy) {
                Toast.makeText(
                    context,
                    "WireGuard занят на другом устройстве — смена страны недоступна",
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                Toast.makeText(
                    context,
                    "Не удалось сменить страну, попробуй ещё раз",
                    Toast.LENGTH_LONG,
                ).show()
            }

            selectedCountryFlow.value = countryName
            app.repository.selectCountry(countryName)
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine does not show a failure toast or
            // change the selection.
            if (e is CancellationException) throw e
            Toast.makeText(
                context,
                "Не удалось сменить страну, попробуй ещё раз",
                Toast.LENGTH_LONG,
            ).show()
            selectedCountryFlow.value = countryName
            app.repository.selectCountry(countryName)
        } finally {
            switchingFlag.value = false
        }
    }
}
