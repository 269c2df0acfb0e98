/*
 * Maps the about feature's activity names to activity classes for the router, and hands every
 * caller of getNames the same array, built once when the object loads.
 */
package com.dornero.about

import android.app.Activity
import com.dornero.router.features.about.AboutAppActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object AboutActivityNameMapper : ActivityNameMapper<AboutAppActivityName> {

    private val activityNames = AboutAppActivityName.values()

    /**
     * This when expression must cover every enum constant, so a new constant won't compile until
     * it gets a class here.
     */
    override fun getActivityClass(activityLink: ActivityLink<AboutAppActivityName>): Class<out Activity> = when (activityLink.activityName) {
        AboutAppActivityName.AboutAppActivity -> AboutAppActivity::class.java
    }

    override fun getNames(): Array<AboutAppActivityName> = activityNames
}
