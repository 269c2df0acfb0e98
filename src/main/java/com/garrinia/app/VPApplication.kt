/*
 * Base Application class that wires start-up for the main process. initMainProcess stores the
 * static instance, gives PreferencesManager its context, sets up Gson and injects the initializer
 * set through the application component. onMainCreate then registers those initializers with
 * BaseInitializer and runs them, so it depends on that injection having happened. It also supplies
 * WorkManager with AppWorkerFactory through Configuration.Provider.
 */
package com.garrinia.app

import android.content.Context
import androidx.work.Configuration
import com.dornero.vpcore.app.App
import com.dornero.vpcore.application.MultiProcessApplication
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.garrinia.app.config.AppConfigProvider
import com.garrinia.core.utils.JsonUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.manager.PreferencesManager
import com.garrinia.ws.parser.CustomTypeAdapterFactory
import javax.inject.Inject

abstract class VPApplication : MultiProcessApplication(),
    AppConfigProvider,
    Configuration.Provider {


    override fun getWorkManagerConfiguration(): Configuration {
        // Only the worker factory is customised; every other setting keeps the Builder defaults.
        return Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory)
            .build()
    }

    @Inject
    lateinit var initializers: Set<@JvmSuppressWildcards AppInitializer>

    override fun initMainProcess(base: Context) {
        // Must come before getComponent, whose lazy builder calls getApplication and createApp.
        application = this
        PreferencesManager.setContext(base)
        JsonUtils.initGson(CustomTypeAdapterFactory())
        // Fills initializers; reading that lateinit in onMainCreate throws if this has not run.
        ApplicationComponentHolder.getComponent().injectApplication(this)
    }

    override fun onMainCreate() {
        BaseInitializer.getInitializers().addAll(initializers)
        BaseInitializer.initializeAll(this)
    }

    open fun createApp(): App {
        val packageName = packageName
        return App.fromPackageName(packageName)
    }

    companion object {
        private lateinit var application: VPApplication

        @JvmStatic
        fun getApplication(): VPApplication {
            return application
        }

        @JvmStatic
        fun getDevice(context: Context): Int {
            // The device code: 8 for large screens, 3 for others.
            return if (ResourceUtils.isLargeScreen(context)) {
                8
            } else {
                3
            }
        }
    }
}
