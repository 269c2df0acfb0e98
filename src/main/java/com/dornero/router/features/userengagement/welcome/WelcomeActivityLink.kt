/*
 * Routes to the welcome activity; the parameter is optional and is either null or a variant of
 * WelcomeActivityParameter.
 */
package com.dornero.router.features.userengagement.welcome

import com.dornero.vpcore.route.link.activity.ActivityLink
import kotlinx.parcelize.Parcelize

@Parcelize
class WelcomeActivityLink(override val parameter: WelcomeActivityParameter? = null) : ActivityLink<WelcomeActivityName> {
    override val activityName: WelcomeActivityName
        get() = WelcomeActivityName.WelcomeActivity
}
