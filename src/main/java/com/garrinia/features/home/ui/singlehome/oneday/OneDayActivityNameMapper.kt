package com.garrinia.features.home.ui.singlehome.oneday

import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object OneDayActivityNameMapper : ActivityNameMapper {

    private val ACTIVITIES = arrayOf(OneDayActivityName)

    /**
     * Every link maps to the same activity, whatever the link's contents.
     */
    override fun getActivityClass(activityLink: ActivityLink<*>): Class<*> {
        return OneDayListActivity::class.java
    }

    override fun getNames(): Array<OneDayActivityName> {
        return ACTIVITIES
    }
}
