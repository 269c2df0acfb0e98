/*
 * Maps the single alerts activity name to SubscribeBrandDeepLinkActivity for the router. getNames
 * exposes the one name it handles, and getActivityClass ignores the link and always returns that
 * class.
 */
package com.garrinia.features.alerts.route

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.alerts.SubscribeBrandDeepLinkActivity

object SubscribeBrandActivityNameMapper : ActivityNameMapper<AlertsActivityName> {

    /**
     * Built once, so getNames returns the same array instance on each call.
     */
    private val activities: Array<AlertsActivityName> = arrayOf(AlertsActivityName.INSTANCE)

    override fun getNames(): Array<AlertsActivityName> {
        return activities
    }

    override fun getActivityClass(activityLink: ActivityLink<out AlertsActivityName>): Class<out Activity> {
        return SubscribeBrandDeepLinkActivity::class.java
    }
}
