package app.core

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.ApiClient
import cfd.trafanet.vpn.data.api.SupportAttachment
import cfd.trafanet.vpn.data.api.SupportMessage
import cfd.trafanet.vpn.data.api.SupportTicket
import cfd.trafanet.vpn.data.api.SupportUploadResp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The support chat's state (SupportUiState) and the App it reaches the API through, under the
 * names the chat's steps use: SupportTicketLoader (state, repository), LoadingStateJob (store),
 * UploadSupportBundle (uiState, appState), SendSupportMessageCoroutine (app, state).
 */
open class UploadViewModel(application: Application) : AndroidViewModel(application) {
    val app = application as App
    val repository: App get() = app
    val appState: App get() = app

    @JvmField
    val state = MutableStateFlow(SupportUiState(false, null, emptyList<SupportMessage>(), false, false, emptyList<SupportAttachment>(), null, false, false))
    val store get() = state
    val uiState get() = state
}

/** The support chat (SupportScreens2.SupportScreen): its actions run the chat's steps in the view model's scope. */
class SupportViewModel(application: Application) : UploadViewModel(application) {
    fun load() {
        viewModelScope.launch { loadSupportTicket(this@SupportViewModel) }
    }

    /** Replies on the open ticket, or opens a new one; the pending attachments go with the message. */
    fun send(message: String, includeLogs: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val attachments = state.value.pendingAttachments as List<SupportAttachment>
        viewModelScope.launch { sendSupportMessage(this@SupportViewModel, message, attachments, includeLogs) }
    }

    fun rate(stars: Int) {
        viewModelScope.launch { LoadingStateJob(this@SupportViewModel, stars).run(this) }
    }

    fun removeAttachment(attachment: SupportAttachment) {
        state.value = state.value.copy(pendingAttachments = state.value.pendingAttachments - attachment)
    }

    /** The error was shown. */
    fun clearError() {
        state.value = state.value.copy(error = null)
    }
}

/** SupportUiState's copy by field names (the Java class has the mask form). */
fun SupportUiState.copy(
    loading: Boolean = this.loading,
    ticket: SupportTicket? = this.ticket,
    messages: List<Any?> = this.messages,
    sending: Boolean = this.sending,
    uploading: Boolean = this.uploading,
    pendingAttachments: List<Any?> = this.pendingAttachments,
    error: String? = this.error,
    rating: Boolean = this.rating,
    rated: Boolean = this.rated,
): SupportUiState = SupportUiState.copy(this, loading, ticket, messages, sending, uploading, pendingAttachments, error, rating, rated, 0)

/** The thread as the chat shows it: the messages in the server's order. */
fun parseSupportMessages(messages: List<SupportMessage>): List<SupportMessage> = ArrayList(messages)

/** The picked files' upload: each as (name, bytes), one multipart part each. */
@Suppress("UNCHECKED_CAST")
suspend fun uploadSupportFiles(files: List<*>, api: ApiClient): SupportUploadResp = SupportUploadCall(files as List<Pair<String?, ByteArray>>, api)()

/**
 * The picked files' coroutine (UriListHandler): each file's name and bytes are read off the main
 * thread, then uploaded (UploadSupportBundle); a file that can't be read is the chat's error.
 */
class UriImportTask(private val viewModel: UploadViewModel, private val uris: List<*>, private val context: Context,
                    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspend(continuation) {
        val files = runCatching {
            withContext(Dispatchers.IO) { uris.map { (it as Uri).let { uri -> displayName(uri) to context.contentResolver.openInputStream(uri)!!.use { s -> s.readBytes() } } } }
        }.getOrElse {
            viewModel.uiState.value = viewModel.uiState.value.copy(error = it.message ?: "upload_failed")
            return@runSuspend
        }
        UploadSupportBundle(viewModel, files).run()
    }

    private fun displayName(uri: Uri): String? =
        runCatching { context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } }
            .getOrNull() ?: uri.lastPathSegment
}
