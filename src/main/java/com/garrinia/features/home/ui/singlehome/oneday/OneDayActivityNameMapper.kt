/*
 * Maps one-day links to their screen: getNames offers OneDayActivityName as the only name, and
 * getActivityClass resolves any link to OneDayListActivity whatever it contains.
 */
package com.garrinia.features.home.ui.singlehome.oneday

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object OneDayActivityNameMapper : ActivityNameMapper<OneDayActivityName> {

    private val ACTIVITIES = arrayOf(OneDayActivityName)

    override fun getActivityClass(activityLink: ActivityLink<out OneDayActivityName>): Class<out Activity> {
        return OneDayListActivity::class.java
    }

    override fun getNames(): Array<OneDayActivityName> {
        return ACTIVITIES
    }
}
