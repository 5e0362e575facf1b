package app.core

// Stays suspended inside the text input session; it never returns normally.
class DeferredInvoker(
    private val source: TextInputNode,
    private val handler: TextInputSessionRequest,
) {
    /**
     * Leaving takes cancellation; code after a call never runs.
     */
    suspend operator fun invoke(): Nothing = establishTextInputSession(source, handler)
}
