package app.core

import cfd.trafanet.vpn.data.api.UserService

/** The rules a user service is shown by in the services list. */
object ServiceRules {
    /** The service is no longer active (its status isn't "ACTIVE"), so the list warns about it. */
    @JvmStatic fun check(service: UserService) = service.status != "ACTIVE"
}
