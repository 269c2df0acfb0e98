/*
 * Resolves the returns feature's routing names to the activity classes that show them, so the
 * shared router can open those screens; ReturnOrdersInitializer registers this object with the
 * router. getNames reports the names it handles, and getActivityClass turns a link carrying one of
 * them into a class.
 */
package com.dornero.features.returns

import android.app.Activity
import com.dornero.features.returns.regain.RegainReturnActivity
import com.dornero.features.returns.returns.ui.common.activity.ReturnOrderActivity
import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity
import com.dornero.router.features.orders.returns.ReturnsActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

internal object ReturnActivityNameMapper : ActivityNameMapper<ReturnsActivityName> {

    /**
     * The values array is built once, and every getNames call returns that same instance.
     */
    private val activityNames = ReturnsActivityName.values()

    override fun getActivityClass(activityLink: ActivityLink<ReturnsActivityName>): Class<out Activity> {
        // The when is an expression over the enum with no else branch, so a new
        // ReturnsActivityName constant will not compile until it is mapped to a class here.
        return when (activityLink.activityName) {
            ReturnsActivityName.ReturnOrderActivity -> ReturnOrderActivity::class.java
            ReturnsActivityName.RevampReturnOrderActivity -> RevampReturnOrderActivity::class.java
            ReturnsActivityName.RegainReturnActivity -> RegainReturnActivity::class.java
        }
    }

    override fun getNames(): Array<ReturnsActivityName> {
        return activityNames
    }
}
