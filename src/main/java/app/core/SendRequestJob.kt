/*
 * Hands the email to the app's account service for sending.
 */
package app.core

import cfd.trafanet.vpn.App

class SendRequestJob(
    private val app: App,
    private val email: String,
) {
    suspend operator fun invoke() {
        app.accountService.send(email)
    }
}
