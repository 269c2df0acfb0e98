/*
 * Runs at app start to register the help activity name mapper first and then the four help deep
 * link mappers with the shared router.
 */
package com.dornero.features.help.route

import android.app.Application
import com.garrinia.app.ApplicationComponentHolder
import com.dornero.vpcore.app.App
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class HelpInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        registerActivityNames()
        registerDeepLinks()
    }

    /**
     * Reads App from the application component, so that component must already be available when
     * initialize runs. The returned HelpActivityLinks keeps this App for later link building.
     */
    fun createHelpActivityLinks(): HelpActivityLinks {
        val applicationComponent = ApplicationComponentHolder.getComponent()
        val app: App = applicationComponent.getAppInfo()
        return HelpActivityLinks(app)
    }

    fun registerActivityNames() {
        RouterHolder.getInstance().registerActivityNameMapper(HelpActivityNameMapper.instance)
    }

    fun registerDeepLinks() {
        val router = RouterHolder.getInstance()

        // Only the form mapper is a shared singleton; the other three are created fresh on each
        // registration.
        router.registerDeepLinkMapper(HelpFormDeepLinkMapper.instance)
        router.registerDeepLinkMapper(HelpDeepLinkMapper())
        router.registerDeepLinkMapper(FaqDeepLinkMapper())
        router.registerDeepLinkMapper(ContactDeepLinkMapper(createHelpActivityLinks()))
    }
}
