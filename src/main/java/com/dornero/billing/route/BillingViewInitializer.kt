/*
 * Registers the billing activity name mapper with the shared router during app startup, with
 * extra-low priority among the initializers.
 */
package com.dornero.billing.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

internal class BillingViewInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    override fun initialize(app: Application) {
        RouterHolder.getInstance().register(
            BillingActivityNameMapper
        )
    }
}
