/*
 * Tells the router which activity opens for each billing activity name. It exposes all values of
 * the name enum and maps the BillingActivity name to the billing activity class.
 */
package com.dornero.billing.route

import android.app.Activity
import com.dornero.billing.ui.BillingActivity
import com.dornero.router.features.orderpipe.billingview.BillingActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

internal object BillingActivityNameMapper : ActivityNameMapper<BillingActivityName> {

    override fun getNames(): Array<BillingActivityName> = BillingActivityName.values()

    /**
     * This exhaustive when has no else branch, so a new enum name stops compiling until it gets a
     * class.
     */
    override fun getActivityClass(activityLink: ActivityLink<out BillingActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            BillingActivityName.BillingActivity -> BillingActivity::class.java
        }
}
