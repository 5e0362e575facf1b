/*
 * Marks the view model as uploading, sends the files on the IO dispatcher, then appends the
 * returned attachments or stores the error message; both paths clear the uploading flag.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads [files], then appends the returned attachments to the UI state or records the failure message. */
internal class UploadSupportBundle(private val vm: UploadViewModel, private val files: List<*>) {
suspend fun run() {
        // Clearing error here drops any message left from an earlier attempt.
        vm.uiState.value = vm.uiState.value.copy(uploading = true, error = null)
        runCatching {
            val api = vm.appState.api
            val resp = withContext(Dispatchers.IO) {
                uploadSupportFiles(files, api)
            }
            vm.uiState.value = vm.uiState.value.copy(
                uploading = false,
                pendingAttachments = vm.uiState.value.pendingAttachments + resp.files,
            )
        }.onFailure { th ->
            vm.uiState.value = vm.uiState.value.copy(uploading = false, error = th.message ?: "upload_failed")
        }
}
}
