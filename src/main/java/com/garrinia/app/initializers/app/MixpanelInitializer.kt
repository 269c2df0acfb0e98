/*
 * Startup step at High priority that initializes the MixPanelManager instance for the Application.
 * It passes the per-locale token map and the default token from AppConfig, together with the
 * injected LocaleManager.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.app.config.AppConfig
import com.garrinia.locale.LocaleManager
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

class MixpanelInitializer(
    private val appConfig: AppConfig,
    private val localeManager: LocaleManager
) : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.High

    override fun initialize(application: Application) {
        MixPanelManager.getInstance(application).init(
            appConfig.mixpanelTokens,
            appConfig.defaultMixpanelToken,
            localeManager
        )
    }
}
