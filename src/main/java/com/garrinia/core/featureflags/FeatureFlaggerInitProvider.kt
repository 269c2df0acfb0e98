/*
 * Hooks FeatureFlagger.fetchConfig into app initialization at ExtraHigh priority; the fetch runs
 * asynchronously.
 */
package com.garrinia.core.featureflags

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer

class FeatureFlaggerInitProvider : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.ExtraHigh

    override fun initialize(app: Application) {
        FeatureFlagger.fetchConfig()
    }
}
