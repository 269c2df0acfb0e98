/*
 * Builds the "Click SHM Banner" event for a banner in a top-level sales highlight module. It
 * reports the banner's name, position, business unit and the module's size and position, then
 * finishes with the clickInteraction builder step.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The module is assumed to be the one holding the banner, since the position is searched in its
 * list.
 */
class SalesHighlightBannerClickEvent(
    banner: HighlightBannerView,
    module: HighlightModuleView,
    home: HomeContent
): MixpanelEvent {

    /**
     * Built lazily and cached after the first access.
     */
    override val trackerLazy = lazy {
        // The module name is the fixed label "Sales Highlight Module" whatever the module's title.
        EventBuilder
            .forEvent("Click SHM Banner")
            .pageName2(home.homePageName())
            .putProperty("Banner Name", banner.name)
            .putProperty("Position in category", banner.indexOfBanner(module))
            .putProperty("Module Name", "Sales Highlight Module")
            .putProperty("# of banner in the module", module.banners.size)
            .putProperty("Module Position", home.moduleIndex(module))
            .putProperty("Business Unit ID", banner.businessUnitId)
            .clickInteraction()
            .getEvent()
    }

    /**
     * Returns -1 when no banner in the module has this id. For ids [3, 6], id 6 gives 1.
     */
    private fun HighlightBannerView.indexOfBanner(module: HighlightModuleView) =
            module.banners.indexOfFirst { it.id == this.id }

}
