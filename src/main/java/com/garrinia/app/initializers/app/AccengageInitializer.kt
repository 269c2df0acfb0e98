/*
 * Startup step at ExtraLow priority whose only work is passing the Application to
 * AccengageSetup.configure.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.notification.accengage.AccengageSetup

class AccengageInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(application: Application) = AccengageSetup.configure(application)
}
