package com.garrinia.business.operations.travel

import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object TravelActivityNameMapper : ActivityNameMapper {

    private val ACTIVITIES = arrayOf(TravelOperationActivityName.TravelWebView)

    /**
     * Every link maps to TravelWebViewActivity whatever its name, because ACTIVITIES holds a
     * single entry.
     */
    override fun getActivityClass(activityLink: ActivityLink<*>): Class<*> {
        return TravelWebViewActivity::class.java
    }

    override fun getNames() = ACTIVITIES
}
