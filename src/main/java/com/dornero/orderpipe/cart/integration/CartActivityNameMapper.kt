package com.dornero.orderpipe.cart.integration

import com.dornero.router.features.navigation.NavigationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

/**
 * Routes the Cart navigation name to PreCartActivity.
 */
object CartActivityNameMapper : ActivityNameMapper {
    override val names: Array<NavigationActivityName> = arrayOf(NavigationActivityName.Cart)

    /**
     * Returns PreCartActivity for any link, since only the Cart name is mapped here.
     */
    override fun getActivityClass(activityLink: ActivityLink): Class<*> {
        return PreCartActivity::class.java
    }
}
