/*
 * Maps the single navigation activity name to PreCartActivity for the router; getActivityClass
 * ignores the link it receives and always returns PreCartActivity, whatever the link carries.
 */
package com.dornero.orderpipe.cart.integration

import android.app.Activity
import com.dornero.router.features.navigation.NavigationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object CartActivityNameMapper : ActivityNameMapper<NavigationActivityName> {
    override fun getNames(): Array<NavigationActivityName> = arrayOf(NavigationActivityName)

    override fun getActivityClass(activityLink: ActivityLink<out NavigationActivityName>): Class<out Activity> {
        return PreCartActivity::class.java
    }
}
