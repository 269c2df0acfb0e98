package com.garrinia.locale

import android.app.Application
import com.dornero.vpcore.app.App
import com.garrinia.locale.privalia.es.SpainLocaleConfig
import com.garrinia.locale.privalia.it.ItalyLocaleConfig
import com.garrinia.locale.dornero.all.AllCountriesLocaleConfig
import com.garrinia.locale.vex.all.AllMarketsLocaleConfig

internal class LocaleManagerFactory {

    fun createLocaleManager(
        application: Application,
        app: App
    ): LocaleManager {
        // Each lambda handles one app variant; the first variant chooses between the Spain and
        // Italy configurations.
        val localeManager = app.on<LocaleManager>(
            {
                select<LocaleManager>(
                    { SpainLocaleConfig(application) },
                    { ItalyLocaleConfig(application) }
                )
            },
            {
                select(
                    { AllCountriesLocaleConfig(application) }
                )
            },
            {
                select(
                    { AllMarketsLocaleConfig(application) }
                )
            }
        )
        // Registers the created manager globally so LocaleManager.getInstance works after this
        // call.
        LocaleManager.setInstance(localeManager)
        return localeManager
    }
}
