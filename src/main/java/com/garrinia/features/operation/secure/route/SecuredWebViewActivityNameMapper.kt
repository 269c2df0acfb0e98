package com.garrinia.features.operation.secure.route

import com.dornero.router.features.operation.secure.SecureOperationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.operation.secure.PreSecuredWebViewActivity

object SecuredWebViewActivityNameMapper : ActivityNameMapper {

    override fun getNames(): Array<SecureOperationActivityName> = activityNames

    override fun getActivityClass(activityLink: ActivityLink<*>): Class<*> {
        // Every link mapped to the secure operation name opens the pre-secured activity, which
        // fetches the secured url first.
        return PreSecuredWebViewActivity::class.java
    }

    /**
     * This is the only activity name this mapper answers for.
     */
    private val activityNames = arrayOf(SecureOperationActivityName)
}
