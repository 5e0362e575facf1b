/*
 * Runs the platform update check for the activity and stores its result in Compose state.
 */
package app.core

import cfd.trafanet.vpn.MainActivity
import androidx.compose.runtime.MutableState

class ActivityValueLoader(
    private val activity: MainActivity,
    private val state: MutableState<UpdateCheckResult>,
) {
    suspend operator fun invoke() {
        state.value = PlatformBridge.checkForUpdate(activity)
    }
}
