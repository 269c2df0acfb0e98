/*
 * Registers AddressActivityNameMapper with the shared router at app start, so address-editing
 * links resolve to their Activity, and asks for ExtraLow priority among initializers.
 */
package com.dornero.features.address.editing.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class AddressEditingInitializer : BaseInitializer() {
    override fun initialize(app: Application) {
        RouterHolder.instance.register(AddressActivityNameMapper)
    }

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }
}
