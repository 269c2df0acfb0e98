/*
 * Registers the about feature with the shared router when initialize runs, at extra-low priority.
 * It adds the activity name mapper first and the deep link mapper second, both through
 * RouterHolder's single instance.
 */
package com.dornero.about.route

import android.app.Application
import com.dornero.about.AboutActivityNameMapper
import com.dornero.about.AboutDeepLinkMapper
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class AboutInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    override fun initialize(app: Application) {
        registerActivityNameMapper()
        registerDeepLinkMapper()
    }

    fun registerActivityNameMapper() {
        RouterHolder.getInstance().addActivityNameMapper(AboutActivityNameMapper)
    }

    fun registerDeepLinkMapper() {
        RouterHolder.getInstance().addDeepLinkMapper(AboutDeepLinkMapper)
    }
}
