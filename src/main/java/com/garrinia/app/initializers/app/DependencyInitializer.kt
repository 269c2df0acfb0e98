/*
 * Startup step at Low priority whose only work is handing the Application to
 * ActivityTracker.registerCallbacks.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.app.ActivityTracker

class DependencyInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Low

    override fun initialize(application: Application) {
        ActivityTracker.registerCallbacks(application)
    }
}
