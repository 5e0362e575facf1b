/*
 * Loads the support ticket into viewModel.state by setting loading, fetching the ticket on the IO
 * dispatcher through apiCallWrapper and fetching messages only when a ticket exists. It then
 * stores the ticket and messages and marks messages read up to the highest id. Any failure other
 * than cancellation clears loading and stores an error message.
 */
package app.core

import cfd.trafanet.vpn.data.api.SupportMessage
import cfd.trafanet.vpn.data.api.SupportTicket
import cfd.trafanet.vpn.data.api.SupportTicketResp
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSupportTicket(viewModel: UploadViewModel) {
	viewModel.state.value = viewModel.state.value.copy(
		loading = true,
		error = null
	)

	try {
		val api = viewModel.repository.getApi()
		val request = VpnApiClient.buildGetRequest(api.endpoint("/support/ticket"))

		val response: SupportTicketResp = withContext(Dispatchers.IO) { apiCallWrapper(api, request) }

		val ticket: SupportTicket? = response.ticket
		val messages: List<SupportMessage> =
			if (ticket == null) emptyList() else viewModel.repository.getApi().fetchSupportMessages().messages

		viewModel.state.value = viewModel.state.value.copy(
			loading = false,
			ticket = ticket,
			messages = ArrayList(messages),
			rated = ticket != null && ticket.rating != null
		)

		// With no messages maxId is 0, so read is skipped.
		val maxId = messages.maxOfOrNull { it.id } ?: 0
		if (maxId > 0) {
			viewModel.repository.getConnectionMonitor().read(maxId)
		}
	} catch (e: CancellationException) {
		throw e
	} catch (e: Throwable) {
		viewModel.state.value = viewModel.state.value.copy(
			loading = false,
			error = e.message ?: "load_failed"
		)
	}
}
