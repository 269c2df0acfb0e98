/*
 * Adds the flash-sales name mapper to the shared router when the app starts, with extra-low
 * priority among initializers.
 */
package com.dornero.flashsales.ui.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class SalesUiInitializer : BaseInitializer() {
    override fun getPriority() = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().addActivityNameMapper(FlashSalesNameMapper)
    }

}
