package com.dornero.features.userengagement.welcome.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

/**
 * Register any change you need to initialize on the App in order to use this feature
 */
class WelcomeInitialization : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    /**
     * Registering the mapper here lets the router resolve every welcome activity name once the app
     * has started.
     */
    override fun initialize(app: Application) {
        openWelcome()
    }

    /**
     * Callable outside initialize to register the welcome mapper directly; it only registers the
     * mapper and starts no screen.
     */
    fun openWelcome() {
        RouterHolder.getInstance().registerActivityNameMapper(WelcomeActivityNameMapper)
    }
}
