/*
 * Opens the app database through AppDatabase at application start-up, declaring ExtraHigh priority
 * to the initializer framework.
 */
package com.garrinia.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.garrinia.datasource.AppDatabase

class VpCoreDatabaseInitializer : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraHigh

    override fun initialize(app: Application) {
        AppDatabase.initDatabase(app)
    }
}
