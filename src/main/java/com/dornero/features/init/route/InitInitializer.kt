/*
 * Startup hook that registers the init activity mapper with the shared router instance, running at
 * ExtraLow priority among app initializers.
 */
package com.dornero.features.init.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class InitInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().registerActivityNameMapper(InitActivityNameMapper)
    }
}
