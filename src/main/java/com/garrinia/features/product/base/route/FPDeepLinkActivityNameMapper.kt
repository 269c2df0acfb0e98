/*
 * Resolves the single FPDeepLinkRouterActivityName to FPDeepLinkRouterActivity. getNames reports
 * only INSTANCE, and getActivityClass returns the router activity class whatever the link's
 * parameter holds.
 */
package com.garrinia.features.product.base.route

import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

internal object FPDeepLinkActivityNameMapper : ActivityNameMapper<FPDeepLinkRouterActivityName> {

    private val ACTIVITY_NAMES = arrayOf(FPDeepLinkRouterActivityName.INSTANCE)

    override fun getNames(): Array<FPDeepLinkRouterActivityName> = ACTIVITY_NAMES

    override fun getActivityClass(activityLink: ActivityLink<out FPDeepLinkRouterActivityName>): Class<FPDeepLinkRouterActivity> {
        return FPDeepLinkRouterActivity::class.java
    }
}
