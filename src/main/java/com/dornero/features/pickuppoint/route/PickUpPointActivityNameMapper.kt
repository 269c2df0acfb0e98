/*
 * Maps the pick-up point activity name to its Activity class for the router. The shared instance
 * is registered by PickUpPointInitializer, and getNames returns the cached enum values.
 */
package com.dornero.features.pickuppoint.route

import android.app.Activity
import com.dornero.pickuppoint.ui.PickUpPointActivity
import com.dornero.router.features.pickuppoint.PickUpPointActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

class PickUpPointActivityNameMapper : ActivityNameMapper<PickUpPointActivityName> {

    override fun getNames(): Array<PickUpPointActivityName> {
        return activityNames
    }

    override fun getActivityClass(activityLink: ActivityLink<out PickUpPointActivityName>): Class<out Activity> {
        // The when is exhaustive over a one-value enum, so a new value fails compilation until
        // mapped.
        return when (activityLink.activityName) {
            PickUpPointActivityName.PickUpPointActivity -> PickUpPointActivity::class.java
        }
    }

    companion object {
        val instance = PickUpPointActivityNameMapper()

        val activityNames = PickUpPointActivityName.values()
    }
}
