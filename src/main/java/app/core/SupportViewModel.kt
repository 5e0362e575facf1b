package app.core

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.SupportAttachment
import cfd.trafanet.vpn.data.api.SupportMessage
import cfd.trafanet.vpn.data.api.SupportMessagesResp
import cfd.trafanet.vpn.data.api.SupportTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The support chat (SupportScreens2.SupportScreen): the ticket and its messages, the attachments
 * picked for the next message, sending and rating.
 */
class SupportViewModel(application: Application) : AndroidViewModel(application) {
    val app = application as App

    @JvmField
    val state = MutableStateFlow(SupportUiState(false, null, emptyList<SupportMessage>(), false, false, emptyList<SupportAttachment>(), null, false, false))

    private fun update(
        loading: Boolean = state.value.loading,
        ticket: SupportTicket? = state.value.ticket,
        messages: List<SupportMessage> = state.value.messages as List<SupportMessage>,
        sending: Boolean = state.value.sending,
        uploading: Boolean = state.value.uploading,
        pendingAttachments: List<SupportAttachment> = state.value.pendingAttachments as List<SupportAttachment>,
        error: String? = state.value.error,
        rating: Boolean = state.value.rating,
        rated: Boolean = state.value.rated,
    ) {
        state.value = SupportUiState(loading, ticket, messages, sending, uploading, pendingAttachments, error, rating, rated)
    }

    /** The ticket and, when there is one, its messages; rated when the ticket has a rating. */
    private suspend fun fetch() {
        val ticket = app.api.fetchSupportTicket().ticket
        val messages = if (ticket == null) emptyList() else fetchMessages()
        update(ticket = ticket, messages = messages, rated = ticket?.rating != null)
    }

    private suspend fun fetchMessages(): List<SupportMessage> {
        val body = app.api.fetchSupportMessages().getOrThrow()
        return app.api.json.decodeFromJsonElement(SupportMessagesResp.serializer(), body).messages.orEmpty()
    }

    fun load() {
        viewModelScope.launch {
            update(loading = true, error = null)
            runCatching { fetch() }.onFailure { update(error = it.message ?: "load_failed") }
            update(loading = false)
        }
    }

    /** Replies on the open ticket, or opens a new one when there is none or it is closed; then reloads it. */
    fun send(message: String, includeLogs: Boolean) {
        viewModelScope.launch {
            update(sending = true, error = null)
            val ticket = state.value.ticket
            val attachments = state.value.pendingAttachments as List<SupportAttachment>
            val sent = if (ticket != null && ticket.status?.equals("closed", ignoreCase = true) != true) {
                app.api.sendSupportMessage(message, attachments, includeLogs)
            } else {
                app.api.upsertSupportTicket(message, attachments, includeLogs)
            }
            sent.onSuccess {
                update(pendingAttachments = emptyList())
                runCatching { fetch() }
            }.onFailure { update(error = it.message ?: "send_failed") }
            update(sending = false)
        }
    }

    fun rate(stars: Int) {
        viewModelScope.launch {
            update(rating = true)
            val rated = runCatching { app.api.rateSupportTicket(stars) }.getOrDefault(false)
            update(rating = false, rated = rated)
        }
    }

    /** Uploads the picked files; they wait as attachments of the next message. */
    fun attach(scope: CoroutineScope, context: Context, uris: List<Uri>) {
        if (uris.isEmpty()) return
        scope.launch {
            update(uploading = true, error = null)
            runCatching {
                val files = withContext(Dispatchers.IO) {
                    uris.map { uri -> uri.lastPathSegment to context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
                }
                app.api.uploadSupportFiles(files).files as List<SupportAttachment>
            }.onSuccess { update(pendingAttachments = state.value.pendingAttachments as List<SupportAttachment> + it) }
                .onFailure { update(error = it.message ?: "upload_failed") }
            update(uploading = false)
        }
    }

    fun removeAttachment(attachment: SupportAttachment) {
        update(pendingAttachments = (state.value.pendingAttachments as List<SupportAttachment>) - attachment)
    }

    /** The error was shown. */
    fun clearError() {
        update(error = null)
    }
}
