/*
 * Maps the activity name carried by an ActivityLink to the Activity class to launch for flash
 * sales, and reports every FlashSalesActivityName value as a name this mapper handles.
 */
package com.dornero.flashsales.ui.route

import android.app.Activity
import com.dornero.flashsales.ui.FlashSalesActivity
import com.dornero.router.features.flashsales.salesui.FlashSalesActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object FlashSalesNameMapper : ActivityNameMapper<FlashSalesActivityName> {

    private val activities = FlashSalesActivityName.values()

    override fun getNames(): Array<FlashSalesActivityName> = activities

    /**
     * The when has no else branch, so a new enum constant will not compile until it is given a
     * class here.
     */
    override fun getActivityClass(activityLink: ActivityLink<out FlashSalesActivityName>): Class<out Activity> {
        return when (activityLink.activityName) {
            FlashSalesActivityName.FlashSalesActivity -> FlashSalesActivity::class.java
        }
    }

}
