/*
 * Runs at Low initializer priority and adds CartActivityNameMapper to the shared router instance,
 * so the navigation activity name resolves to PreCartActivity.
 */
package com.dornero.orderpipe.cart.integration

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class CartIntegrationInitializer : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.Low

    override fun initialize(app: Application) {
        RouterHolder.getInstance().addActivityNameMapper(CartActivityNameMapper)
    }
}
