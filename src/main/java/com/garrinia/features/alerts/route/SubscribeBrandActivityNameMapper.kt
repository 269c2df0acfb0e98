package com.garrinia.features.alerts.route

import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.alerts.SubscribeBrandDeepLinkActivity

object SubscribeBrandActivityNameMapper : ActivityNameMapper {

    /**
     * Single entry: this mapper only answers for AlertsActivityName.
     */
    private val activities: Array<AlertsActivityName> = arrayOf(AlertsActivityName)

    override fun getNames(): Array<AlertsActivityName> {
        return activities
    }

    /**
     * Ignores the link and always returns the same activity, since only one name is registered.
     */
    override fun getActivityClass(activityLink: ActivityLink<*>): Class<*> {
        return SubscribeBrandDeepLinkActivity::class.java
    }
}
