/*
 * Registers ReturnActivityNameMapper with the shared router when the app starts, at extra-low
 * priority, so returns links can resolve to activities.
 */
package com.dornero.features.returns

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class ReturnOrdersInitializer : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getRouter().registerActivityNameMapper(ReturnActivityNameMapper)
    }
}
