/*
 * At app start, and at the ExtraLow initializer priority, registers the shared address-list name
 * mapper with the global router so links to that activity can resolve.
 */
package com.dornero.features.address.list.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class AddressListInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().registerActivityNameMapper(AddressListActivityNameMapper.instance)
    }
}
