package app.core

import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.data.api.UserService

/**
 * What the subscription screens show: the subscription as loaded (null until there is one), its
 * time left and kind, the user's services (all, and the ACTIVE ones) and the one in use, the trial
 * request's progress and error.
 */
data class SubscriptionState(
    val isLoading: Boolean,
    val error: String?,
    val deviceId: String?,
    val subscription: SubscriptionResponse?,
    val activeUserServiceId: Int?,
    val services: List<UserService>,
    val activeServices: List<UserService>,
    val sessionExpired: Boolean,
    val timeLeft: String?,
    val category: String?,
    val renewalRequired: Boolean,
)
