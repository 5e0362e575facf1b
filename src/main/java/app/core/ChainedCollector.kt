/*
 * Small suspend helpers for forwarding and candidate selection.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

suspend fun RequestEngine.chainPayload(payload: RequestHandler) { payload.process(current) }

suspend fun FlowCollector<Candidate>.collectFirstNonFallback(values: Array<Candidate>) {
    // Empty or all-fallback arrays emit the fallback itself.
    emit(values.firstOrNull { it != CandidateDefaults.fallback } ?: CandidateDefaults.fallback)
}
