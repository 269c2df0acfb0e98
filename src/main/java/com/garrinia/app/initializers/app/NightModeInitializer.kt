/*
 * Startup step at High priority whose only work is enabling AppCompat's loading of vector
 * drawables from resources.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.dornero.vpcore.initialization.app.AppInitializer

class NightModeInitializer : AppInitializer {

    override fun getPriority() = AppInitializer.Priority.High

    override fun initialize(application: Application) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
