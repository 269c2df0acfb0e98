/*
 * Startup hook that registers ViewerActivityNameMapper with the shared router so viewer links can
 * resolve to ViewerActivity. It reports ExtraLow priority to the app initializer.
 */
package com.garrinia.features.viewer.view

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class ViewerInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    override fun initialize(app: Application) {
        RouterHolder.getInstance()
            .registerActivityNameMapper(ViewerActivityNameMapper)
    }
}
