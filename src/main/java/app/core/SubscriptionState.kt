package app.core

import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.data.api.UserService

/**
 * What the subscription screens show: the subscription as loaded (null until there is one), its
 * time left, the user's services and the one in use, the trial request's progress and error. The
 * ACTIVE services and the kind are slots of the view model's first state that no load fills yet.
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
