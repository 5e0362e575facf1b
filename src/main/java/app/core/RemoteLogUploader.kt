package app.core

import cfd.trafanet.vpn.data.api.ApiClient
import java.io.File

class RemoteLogUploader(
    private val items: List<String>,
    private val sourceApi: ApiClient,
) {
    /**
     * Each payload is posted on its own, so one failed line does not stop the rest.
     */
    suspend operator fun invoke() {
        // Lines that could not be delivered stay queued.
        val failed = ArrayList<String>()
        for (payload in items) {
            // A thrown exception and a response outside 200–299 both count as undelivered; use
            // closes the response.
            val delivered = runCatching {
                val builder = RegistryBuilder()
                builder.url(sourceApi.endpoint("/_log"))
                builder.method("POST", BodyFactory.create(payload, ContentTypes.DEFAULT))
                val request = sourceApi.authorize(builder.build())
                sourceApi.client.newCall(request).execute().use { it.isSuccessful }
            }.getOrDefault(false)
            if (!delivered) failed += payload
        }
        // The queue file is rewritten without the delivered lines, keeping lines queued in the
        // meantime, or deleted when none remain; with no directory nothing is saved.
        synchronized(RemoteLogStore.lock) {
            try {
                val file = RemoteLogStore.directory?.let { File(it, "remote_log_queue.jsonl") }
                if (file != null) {
                    val remaining = if (file.exists()) {
                        file.readLines().toMutableList().also { lines ->
                            val sent = items.toMutableList()
                            failed.forEach { sent.remove(it) }
                            sent.forEach { lines.remove(it) }
                        }
                    } else {
                        failed
                    }
                    if (remaining.isEmpty()) {
                        file.delete()
                    } else {
                        file.writeText(remaining.joinToString("\n") + "\n")
                    }
                }
            } catch (e: Throwable) {
                // Failures while saving the queue are ignored.
            }
        }
    }
}
