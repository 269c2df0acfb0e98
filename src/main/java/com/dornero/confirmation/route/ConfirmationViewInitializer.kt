/*
 * Registers the confirmation Activity mapper with the shared router during app initialization, at
 * ExtraLow priority, so the router can resolve confirmation links once this has run.
 */
package com.dornero.confirmation.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class ConfirmationViewInitializer : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance()
            .registerActivityNameMapper(ConfirmationActivityNameMapper)
    }
}
