/*
 * Lets the router resolve viewer activity links to activity classes. getNames reports which names
 * this mapper handles, and getActivityClass turns a link's name into its class.
 */
package com.garrinia.features.viewer.view

import android.app.Activity
import com.dornero.router.features.viewer.ViewerActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object ViewerActivityNameMapper : ActivityNameMapper<ViewerActivityName> {

    /**
     * Computed once, and the same array is returned on every call.
     */
    private val names = enumValues<ViewerActivityName>()

    override fun getNames(): Array<ViewerActivityName> {
        return names
    }

    override fun getActivityClass(activityLink: ActivityLink<out ViewerActivityName>): Class<out Activity> {
        // This when is exhaustive, so a new ViewerActivityName constant will not compile until it
        // gets a branch here.
        return when (activityLink.activityName) {
            ViewerActivityName.ViewerActivity -> ViewerActivity::class.java
        }
    }
}
