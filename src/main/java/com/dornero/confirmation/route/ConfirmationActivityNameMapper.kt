/*
 * Tells the router which Activity opens for each ConfirmationActivityName. getNames exposes every
 * enum value, and getActivityClass maps a link's name to ConfirmationActivity.
 */
package com.dornero.confirmation.route

import android.app.Activity
import com.dornero.confirmation.ui.ConfirmationActivity
import com.dornero.router.features.orderpipe.confirmationview.ConfirmationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

internal object ConfirmationActivityNameMapper : ActivityNameMapper<ConfirmationActivityName> {
    override fun getNames(): Array<ConfirmationActivityName> = ConfirmationActivityName.values()
    override fun getActivityClass(activityLink: ActivityLink<out ConfirmationActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            // The when is exhaustive over the enum, so adding a constant breaks compilation until
            // it is mapped here.
            ConfirmationActivityName.ConfirmationActivity -> ConfirmationActivity::class.java
        }
}
