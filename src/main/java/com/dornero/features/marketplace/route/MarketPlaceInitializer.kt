/*
 * Startup hook that, at ExtraLow priority, registers two things with the shared router: the
 * marketplace name-to-class mapper and the marketplace deep-link mapper.
 */
package com.dornero.features.marketplace.route

import android.app.Application
import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkMapper
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class MarketPlaceInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().registerActivityNameMapper(MarketPlaceActivityNameMapper)
        // This registration lets incoming marketplace URIs become links to the deep-link router
        // activity.
        RouterHolder.getInstance().registerDeepLinkMapper(MarketPlaceDeepLinkMapper)
    }
}
