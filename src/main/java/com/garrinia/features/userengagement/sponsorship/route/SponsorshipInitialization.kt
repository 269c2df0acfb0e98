/*
 * Registers the sponsorship activity-name mapper and deep-link mapper with the shared router at
 * app start, at extra-low priority.
 */
package com.garrinia.features.userengagement.sponsorship.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class SponsorshipInitialization : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    /**
     * Both mappers are objects, so each run of this method adds the same instances to the
     * RouterHolder instance.
     */
    override fun initialize(app: Application) {
        registerActivityNameMapper()
        registerDeepLinkMapper()
    }

    private fun registerActivityNameMapper() {
        RouterHolder.getInstance().addActivityNameMapper(SponsorshipActivityNameMapper)
    }

    private fun registerDeepLinkMapper() {
        RouterHolder.getInstance().addDeepLinkMapper(SponsorshipDeepLinkMapper)
    }
}
