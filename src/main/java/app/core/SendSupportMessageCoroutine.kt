package app.core

import cfd.trafanet.vpn.data.api.SupportAttachment
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [q] with [att] to support: replies on the current ticket while it is
 * open, otherwise opens a new ticket and stores it. Afterwards the message
 * history is reloaded, keeping the previous messages if that fails. Any other
 * failure ends sending and records the error message.
 */
internal suspend fun CoroutineScope.sendSupportMessage(
    uploadViewModel: SupportViewModel,
    q: String,
    att: List<SupportAttachment>,
    notify: Boolean,
) {
    val app = uploadViewModel.app
    val state = uploadViewModel.state
    // Clears any earlier error before the network calls.
    state.value = state.value.copy(sending = true, error = null)
    try {
        val ticket = state.value.ticket

        // A missing ticket, or one whose status is "closed" in any letter case, opens a new
        // ticket.
        if (ticket != null && !ticket.status.equals("closed", ignoreCase = true)) {
            app.api.replyToTicket(q, att, notify)
        } else {
            val updated = app.api.createTicket(q, att, notify)
            state.value = state.value.copy(ticket = updated)
        }

        // A failed history fetch keeps the old messages and still ends as a success.
        val msgs = runCatching {
            val history = app.api.fetchMessages()
            parseSupportMessages(history.messages)
        }.getOrDefault(state.value.messages)
        state.value = state.value.copy(
            messages = msgs,
            sending = false,
            pendingAttachments = emptyList(),
        )
    } catch (error: Throwable) {
        // A null message falls back to "send_failed"; the attachments stay as they were.
        state.value = state.value.copy(
            sending = false,
            error = error.message ?: "send_failed",
        )
    }
}
