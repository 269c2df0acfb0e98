/*
 * Tells the routing layer which screen opens travel links: it registers one activity name and
 * resolves it to the travel web view screen.
 */
package com.garrinia.business.operations.travel

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object TravelActivityNameMapper : ActivityNameMapper<TravelOperationActivityName> {

    private val ACTIVITIES = arrayOf(TravelOperationActivityName.INSTANCE)

    /**
     * The link's contents are not read, so every travel link resolves to TravelWebViewActivity.
     */
    override fun getActivityClass(activityLink: ActivityLink<out TravelOperationActivityName>): Class<out Activity> {
        return TravelWebViewActivity::class.java
    }

    override fun getNames() = ACTIVITIES
}
