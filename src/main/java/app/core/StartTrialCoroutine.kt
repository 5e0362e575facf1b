/*
 * Starts a trial through the API for the device id held in the view model's UI state, setting the
 * loading flag first and clearing it before each callback. An error code in the response body and
 * an HttpException are handled the same way: "trial_already_used" with an expiry still in the
 * future counts as success, forcing a refresh and reporting onResult(true, null). Other error
 * codes put a message into the UI state and report failure.
 */
package app.core

/**
 * Starts the trial for the current device, updates the UI state and reports the outcome through [onResult].
 */
suspend fun startTrialCoroutine(
    viewModel: SubscriptionViewModel,
    onResult: (success: Boolean, error: String?) -> Unit,
    ) {
        val kUiState = viewModel.uiState
        // The old error is cleared so a message from an earlier attempt is not shown while this
        // request is loading.
        kUiState.value = kUiState.value.copy(isLoading = true, error = null)
        try {
            val r = viewModel.application.api.startTrial(kUiState.value.deviceId)

            // A non-null error code means failure even without an exception; the success path
            // below runs only when it is null.
            r.error?.let { code ->
                val existingExpiry = r.expiresAt?.let {
                    // An expiry that cannot be parsed becomes null, so the request falls through
                    // to the error message instead of throwing.
                    runCatching {
                        java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli()
                    }.getOrNull()
                }
                if (code == "trial_already_used" &&
                    existingExpiry != null &&
                    existingExpiry > System.currentTimeMillis()
                ) {
                    kUiState.value = kUiState.value.copy(isLoading = false, error = null)
                    viewModel.refresh(force = true)
                    onResult(true, null)
                    return
                }
                val msg = viewModel.errorMessageFor(viewModel, code)
                kUiState.value = kUiState.value.copy(isLoading = false, error = msg)
                onResult(false, msg)
                return
            }

            logEvent("trial_started", emptyMap())
            kUiState.value = kUiState.value.copy(isLoading = false, error = null)
            viewModel.refresh(force = true)
            onResult(true, null)
        } catch (e: HttpException) {
            val err = e.apiError
            val existingExpiry = err.expiresAt?.let {
                runCatching {
                    java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli()
                }.getOrNull()
            }
            if (err.error == "trial_already_used" &&
                existingExpiry != null &&
                existingExpiry > System.currentTimeMillis()
            ) {
                kUiState.value = kUiState.value.copy(isLoading = false, error = null)
                viewModel.refresh(force = true)
                onResult(true, null)
                return
            }
            // The server's hint takes precedence over the locally mapped message.
            val msg = err.hint ?: viewModel.errorMessageFor(viewModel, err.error)
            kUiState.value = kUiState.value.copy(isLoading = false, error = msg)
            onResult(false, msg)
        } catch (e: Throwable) {
            // Any other failure gets a fixed message.
            val msg = "Сейчас не получилось. Проверь интернет и попробуй ещё раз."
            kUiState.value = kUiState.value.copy(isLoading = false, error = msg)
            onResult(false, msg)
        }
    }
