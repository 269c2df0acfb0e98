/*
 * Maps the premium activity name to the loyalty landing page Activity class. The shared instance
 * is registered by PremiumInitializer, and getNames returns the cached enum values.
 */
package com.dornero.features.premium.route

import android.app.Activity
import com.dornero.premium.ui.view.LoyaltyLandingPageActivity
import com.dornero.router.features.premium.PremiumActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

class PremiumActivityNameMapper : ActivityNameMapper<PremiumActivityName> {

    override fun getNames(): Array<PremiumActivityName> {
        return activityNames
    }

    override fun getActivityClass(activityLink: ActivityLink<out PremiumActivityName>): Class<out Activity> {
        // No else branch, so adding a PremiumActivityName value requires a mapping here to
        // compile.
        return when (activityLink.activityName) {
            PremiumActivityName.LoyaltyLandingPageActivity -> LoyaltyLandingPageActivity::class.java
        }
    }

    companion object {

        val instance = PremiumActivityNameMapper()

        val activityNames = PremiumActivityName.values()
    }
}
