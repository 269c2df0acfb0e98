/*
 * Startup step at Low priority that calls AndroidThreeTen.init with the Application, which loads
 * the time zone data used by the ThreeTen backport's date and time classes.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import com.dornero.vpcore.initialization.app.AppInitializer

class ThreeTenInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Low

    override fun initialize(application: Application) {
        AndroidThreeTen.init(application)
    }
}
