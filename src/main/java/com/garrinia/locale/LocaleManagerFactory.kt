/*
 * Builds the LocaleManager for the running app variant and stores it as the shared instance.
 * LocaleManager.getInstance only works after this has run.
 */
package com.garrinia.locale

import android.app.Application
import com.dornero.vpcore.app.App
import com.garrinia.locale.privalia.es.PrivaliaSpainLocaleConfig
import com.garrinia.locale.privalia.it.PrivaliaItalyLocaleConfig
import com.garrinia.locale.dornero.all.DorneroAllLocaleConfig
import com.garrinia.locale.vex.all.VexAllLocaleConfig

internal class LocaleManagerFactory {

    fun createLocaleManager(
        application: Application,
        app: App
    ): LocaleManager {
        // Gives app.on three lambdas, each passing its locale-config factories to it.match:
        // Privalia Spain and Italy, then Dornero, then Vex.
        val localeManager = app.on<LocaleManager>(
            {
                it.match<LocaleManager>(
                    { PrivaliaSpainLocaleConfig(application) },
                    { PrivaliaItalyLocaleConfig(application) }
                )
            },
            {
                it.match(
                    { DorneroAllLocaleConfig(application) }
                )
            },
            {
                it.match(
                    { VexAllLocaleConfig(application) }
                )
            }
        )
        // Registers the manager before returning it, so later calls to getInstance see this
        // manager.
        LocaleManager.setInstance(localeManager)
        return localeManager
    }
}
