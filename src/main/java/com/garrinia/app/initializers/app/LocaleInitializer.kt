/*
 * Startup step at ExtraHigh priority that reads the current locale from the injected LocaleManager
 * and applies that same locale through the same manager.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.locale.LocaleManager

class LocaleInitializer(
    private val localeManager: LocaleManager
) : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraHigh

    override fun initialize(application: Application) = localeManager.applyLocale(localeManager.getCurrentLocale())
}
