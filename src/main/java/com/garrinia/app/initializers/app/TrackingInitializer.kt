/*
 * Startup step at ExtraHigh priority whose only work is handing the Application to the injected
 * TrackingManager's initProviders.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.vpcore.tracking.TrackingManager

class TrackingInitializer(
    private val trackingManager: TrackingManager
) : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraHigh

    override fun initialize(application: Application) = trackingManager.initProviders(application)
}
