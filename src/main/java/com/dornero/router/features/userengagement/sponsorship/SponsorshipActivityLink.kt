/*
 * Singleton route to the sponsorship activity that takes no arguments, so its parameter is always
 * null and every use shares one instance.
 */
package com.dornero.router.features.userengagement.sponsorship

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import kotlinx.parcelize.Parcelize

@Parcelize
object SponsorshipActivityLink : ActivityLink<SponsorshipActivityName> {

    override val activityName: SponsorshipActivityName = SponsorshipActivityName.SponsorshipActivity
    override val parameter: ParcelableParameter? = null

}
