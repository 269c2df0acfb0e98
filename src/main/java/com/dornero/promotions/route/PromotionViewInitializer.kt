/*
 * Registers the promotion activity mapper with the shared router during app initialization, at the
 * extra-low priority level. After that, the router can resolve promotion activity names to their
 * activity classes.
 */
package com.dornero.promotions.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

/**
 * Setup class for Promotion Module
 * Register the Router
 */

class PromotionViewInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().register(PromotionActivityMapper)
    }
}
