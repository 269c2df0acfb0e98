/*
 * Tells the router which Activity class to open for each sponsorship activity name.
 */
package com.garrinia.features.userengagement.sponsorship.route

import android.app.Activity
import com.dornero.router.features.userengagement.sponsorship.SponsorshipActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.userengagement.sponsorship.ui.SponsorshipActivity

object SponsorshipActivityNameMapper : ActivityNameMapper<SponsorshipActivityName> {
    /**
     * The names are read once, when the object is first used, and every getNames call returns that
     * same array.
     */
    private val activityNames = SponsorshipActivityName.values()

    override fun getNames() = activityNames

    override fun getActivityClass(activityLink: ActivityLink<out SponsorshipActivityName>): Class<out Activity> {
        // The when has no else branch, so a new SponsorshipActivityName value will not compile
        // until it gets a class here.
        return when (activityLink.activityName) {
            SponsorshipActivityName.SponsorshipActivity -> SponsorshipActivity::class.java
        }
    }
}
