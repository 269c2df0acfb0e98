/*
 * During app initialization, registers the login activity, fragment and deep-link mappers on the
 * router instance from RouterHolder; getPriority reports ExtraLow.
 */
package com.garrinia.features.userengagement.login.ui.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class LoginInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance()
            .apply {
                registerActivityNameMapper(LoginActivityNameMapper)
                registerFragmentNameMapper(LoginFragmentNameMapper)
                registerDeepLinkMapper(LoginDeepLinkMapper)
            }
    }
}
