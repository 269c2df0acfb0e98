/*
 * Startup step at High priority that initializes the Google Maps SDK. Any Throwable is logged with
 * Timber and swallowed, so startup goes on.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import timber.log.Timber

class MapsInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.High

    override fun initialize(application: Application) = initializeMaps(application)

    fun initializeMaps(application: Application) {
        try {
            // The fully qualified name is needed because this class is also called
            // MapsInitializer.
            com.google.android.gms.maps.MapsInitializer.initialize(application)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
