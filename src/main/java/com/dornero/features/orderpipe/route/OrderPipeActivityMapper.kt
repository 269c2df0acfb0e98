/*
 * Tells the router which activity serves the order pipe route name. getNames reports the single
 * name this mapper handles. getActivityClass returns OrderPipeActivity for any link, whatever the
 * link contains.
 */
package com.dornero.features.orderpipe.route

import android.app.Activity
import com.dornero.orderpipe.view.OrderPipeActivity
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object OrderPipeActivityMapper : ActivityNameMapper<OrderPipeActivityName> {
    private val activityNames = arrayOf(
        OrderPipeActivityName
    )

    override fun getNames(): Array<OrderPipeActivityName> {
        return activityNames
    }

    override fun getActivityClass(activityLink: ActivityLink<out OrderPipeActivityName>): Class<out Activity> {
        return OrderPipeActivity::class.java
    }
}
