/*
 * Registers the premium activity-name mapper and deep-link mapper with the shared router at
 * extra-low priority.
 */
package com.dornero.features.premium.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class PremiumInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    /**
     * Registers the activity-name mapper before the deep-link mapper, the reverse of the orders
     * initializer.
     */
    override fun initialize(app: Application) {
        registerActivityNameMapper()
        registerDeepLinkMapper()
    }

    private fun registerActivityNameMapper() {
        RouterHolder.getInstance().registerActivityNameMapper(PremiumActivityNameMapper.instance)
    }

    private fun registerDeepLinkMapper() {
        RouterHolder.getInstance().registerDeepLinkMapper(PremiumDeepLinkMapper.instance)
    }
}
