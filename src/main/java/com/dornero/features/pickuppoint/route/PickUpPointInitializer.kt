/*
 * Registers only the pick-up point activity-name mapper with the shared router at extra-low
 * priority. No deep-link mapper is registered for this feature.
 */
package com.dornero.features.pickuppoint.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class PickUpPointInitializer : BaseInitializer() {

    override fun getPriority(): AppInitializer.Priority {
        return AppInitializer.Priority.ExtraLow
    }

    override fun initialize(app: Application) {
        RouterHolder.getInstance()
            .registerActivityNameMapper(PickUpPointActivityNameMapper.instance)
    }
}
