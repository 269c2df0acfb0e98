/*
 * Maps the route name SecureOperationActivityName to the activity class that the router should
 * start for it.
 */
package com.garrinia.features.operation.secure.route

import android.app.Activity
import com.dornero.router.features.operation.secure.SecureOperationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.operation.secure.PreSecuredWebViewActivity

object SecuredWebViewActivityNameMapper : ActivityNameMapper<SecureOperationActivityName> {

    override fun getNames(): Array<SecureOperationActivityName> = activityNames

    /**
     * The link is not inspected: every link for this name opens PreSecuredWebViewActivity, which
     * fetches the secured url before any web view is shown.
     */
    override fun getActivityClass(activityLink: ActivityLink<out SecureOperationActivityName>): Class<out Activity> {
        return PreSecuredWebViewActivity::class.java
    }

    private val activityNames = arrayOf<SecureOperationActivityName>(SecureOperationActivityName)
}
