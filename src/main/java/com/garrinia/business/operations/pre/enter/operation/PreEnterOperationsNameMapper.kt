/*
 * Registers the single pre-entry activity name with the router and resolves any link of that name
 * to PreEnterOperationsActivity, whatever the link carries.
 */
package com.garrinia.business.operations.pre.enter.operation

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object PreEnterOperationsNameMapper : ActivityNameMapper<PreEnterOperationsActivityName> {
    private val activityNames = arrayOf(
        PreEnterOperationsActivityName.INSTANCE
    )

    override fun getNames(): Array<PreEnterOperationsActivityName> = activityNames

    /**
     * The link is not inspected: every call returns the same class and never returns null.
     */
    override fun getActivityClass(activityLink: ActivityLink<out PreEnterOperationsActivityName>): Class<out Activity>? =
        PreEnterOperationsActivity::class.java
}
