/*
 * Tells the router which Activity class to launch for each home-feature activity name.
 * HomeUIInitializer registers this object, and the router then calls getNames and
 * getActivityClass.
 */
package com.garrinia.features.home.ui.router

import android.app.Activity
import com.dornero.router.features.homeui.HomeUiActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.home.ui.HomesActivity
import com.garrinia.features.home.ui.operationinfo.OperationInfoActivity

internal object HomeActivityNameMapper : ActivityNameMapper<HomeUiActivityName> {

    override fun getNames() = ACTIVITY_NAMES

    override fun getActivityClass(activityLink: ActivityLink<out HomeUiActivityName>): Class<out Activity> {
        // This when has no else branch, so a new HomeUiActivityName value without a branch here
        // stops compilation. That keeps the names and the classes in step.
        return when (activityLink.activityName) {
            HomeUiActivityName.HomesActivity -> HomesActivity::class.java
            HomeUiActivityName.OperationInfoActivity -> OperationInfoActivity::class.java
        }
    }

    private val ACTIVITY_NAMES = HomeUiActivityName.values()
}
