package cfd.trafanet.vpn.data.api

/** Another name of the API client. */
typealias ApiClient = VpnApiClient
