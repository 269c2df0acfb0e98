/*
 * Startup step at ExtraLow priority that installs an AppTranslator as the custom translator of
 * Translations. A new AppTranslator instance is created each time it runs.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.kawaui.translation.Translations
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.app.AppTranslator

class TranslationInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(application: Application) {
        Translations.setCustomTranslator(AppTranslator())
    }
}
