/*
 * Routes to the welcome voucher activity; as a data class, two links holding equal parameters
 * compare equal.
 */
package com.dornero.router.features.userengagement.welcome

import com.dornero.vpcore.route.link.activity.ActivityLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeVoucherActivityLink(override val parameter: WelcomeVoucherParameter? = null) : ActivityLink<WelcomeActivityName> {
    override val activityName: WelcomeActivityName
        get() = WelcomeActivityName.WelcomeVoucherActivity
}
