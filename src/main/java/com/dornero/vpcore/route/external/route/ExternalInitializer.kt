/*
 * Runs at app startup with extra-low priority. It registers the external activity name mapper and
 * the three external deep link mappers with the shared router instance.
 */
package com.dornero.vpcore.route.external.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class ExternalInitializer : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        /*
         * Registering ActivityNameMapper with names providers.
         */
        RouterHolder.instance.registerActivityNameMapper(ExternalActivityNameMapper)
        // Each mapper claims its own authority: "external", "browser" or "notificationsettings".
        RouterHolder.instance.apply {
            /*
             * Registering DeepLinkMapper with names providers
             */
            registerDeepLinkMapper(ExternalDeepLinkMapper)
            registerDeepLinkMapper(BrowserDeepLinkMapper)
            registerDeepLinkMapper(NotificationSettingsDeepLinkMapper)
        }
    }
}
