/*
 * Maps each promotion activity name to the activity class the router should launch. The name list
 * comes from the enum, and each link is resolved with an exhaustive when, so a new enum constant
 * needs a branch here.
 */
package com.dornero.promotions.route

import android.app.Activity
import com.dornero.promotions.ui.PromotionActivity
import com.dornero.router.features.orderpipe.promotionsview.PromotionActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

/**
 * Class providing mapping between [PromotionActivityName] and [Activity]
 */
object PromotionActivityMapper : ActivityNameMapper<PromotionActivityName> {

    /**
     * Built once when the object is initialized, and getNames returns this same array on every
     * call.
     */
    private val ACTIVITIES = PromotionActivityName.values()

    override fun getNames(): Array<PromotionActivityName> = ACTIVITIES

    override fun getActivityClass(activityLink: ActivityLink<out PromotionActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            PromotionActivityName.PromotionActivity -> PromotionActivity::class.java
        }
}
