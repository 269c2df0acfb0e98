/*
 * Registers the orders deep-link mapper and activity-name mapper with the shared router when the
 * app initialises, at extra-low priority.
 */
package com.dornero.features.orders.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

internal class OrdersInitializer : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    /**
     * Both calls register the companion singletons, so a repeated initialize passes the same
     * instances again.
     */
    override fun initialize(app: Application) {
        registerDeepLinkMapper()
        registerActivityNameMapper()
    }

    private fun registerActivityNameMapper() {
        RouterHolder.getInstance().registerActivityNameMapper(OrdersActivityNameMapper.instance)
    }

    private fun registerDeepLinkMapper() {
        RouterHolder.getInstance().registerDeepLinkMapper(OrdersDeepLinkMapper.instance)
    }
}
