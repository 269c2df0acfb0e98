/*
 * Registers OrderPipeActivityMapper with the shared router when the application initializes, at
 * ExtraLow priority, so order pipe routes resolve after that step has run.
 */
package com.dornero.features.orderpipe.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class OrderPipeInitializer : BaseInitializer() {
    override fun initialize(app: Application) {
        RouterHolder.getInstance().registerActivityNameMapper(OrderPipeActivityMapper)
    }

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }
}
