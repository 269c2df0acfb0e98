/*
 * Tells the router that the purchase activity name resolves to PurchaseActivity. getActivityClass
 * ignores the link it receives and returns that class for every link.
 */
package com.garrinia.features.purchase.route

import com.dornero.router.features.purchase.PurchaseActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.purchase.PurchaseActivity

object PurchaseActivityNameMapper : ActivityNameMapper<PurchaseActivityName> {
    override fun getNames(): Array<PurchaseActivityName> = arrayOf(PurchaseActivityName)

    override fun getActivityClass(activityLink: ActivityLink<out PurchaseActivityName>) = PurchaseActivity::class.java
}
