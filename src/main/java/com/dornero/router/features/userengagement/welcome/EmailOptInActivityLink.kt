/*
 * Singleton route to the email opt-in activity in the welcome feature; it carries no parameter, so
 * the parameter the link exposes is always null.
 */
package com.dornero.router.features.userengagement.welcome

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import kotlinx.parcelize.Parcelize

@Parcelize
object EmailOptInActivityLink :
        ActivityLink<WelcomeActivityName> {
    override val activityName: WelcomeActivityName = WelcomeActivityName.EmailOptInActivity
    override val parameter: ParcelableParameter? = null
}
