/*
 * Tells the router that ExternalActivityName is served by ExternalDeepLinkRouterActivity.
 */
package com.dornero.vpcore.route.external.route

import android.app.Activity
import com.dornero.router.vpcore.external.ExternalActivityName
import com.dornero.vpcore.route.external.ExternalDeepLinkRouterActivity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object ExternalActivityNameMapper : ActivityNameMapper<ExternalActivityName> {

    override fun getNames(): Array<ExternalActivityName> = arrayOf(ExternalActivityName)

    /**
     * The link's parameter is ignored because every external link goes to the same activity.
     */
    override fun getActivityClass(activityLink: ActivityLink<out ExternalActivityName>): Class<out Activity> = ExternalDeepLinkRouterActivity::class.java
}
