/*
 * Registers OperationWebViewActivityName with the router and resolves it to
 * OperationWebViewActivity.
 */
package com.garrinia.features.operation.webview

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

internal object OperationWebViewActivityNameMapper : ActivityNameMapper<OperationWebViewActivityName> {

    override fun getNames() = activityNames

    /**
     * Returns the same class for every link, whatever parameter that link carries.
     */
    override fun getActivityClass(activityLink: ActivityLink<out OperationWebViewActivityName>): Class<out Activity> {
        return OperationWebViewActivity::class.java
    }

    private val activityNames = arrayOf(OperationWebViewActivityName.INSTANCE)
}
