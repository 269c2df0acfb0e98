/*
 * Builds the Mixpanel "Click Category Banner" event for a banner tapped in a top-level carousel
 * category module. The banner's name and its position inside the module are combined with the
 * module's position and page name, both taken from the home content.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The three constructor arguments are plain parameters, not properties; only the lazy lambda below
 * captures them.
 */
class CarouselCategoryBannerClickEvent(
    banner: UniverseBannerView,
    module: UniverseModuleView,
    home: HomeContent
) : MixpanelEvent {

    /**
     * The event is assembled on the first read of trackerLazy, and that same instance is reused
     * afterwards.
     */
    override val trackerLazy = lazy {
        // "Module Name" and "Interaction Type" are fixed strings, and "Category" is the module's
        // own displayName.
        EventBuilder
            .forEvent("Click Category Banner")
            .pageName2(home.homePageName())
            .putProperty("Banner Name", banner.name)
            .putProperty("Position in category", module.indexOfContainerItem(banner))
            .putProperty("Module Name", "Carousel category")
            .putProperty("# of banner in the module", module.banners.size)
            .putProperty("Module Position", home.moduleIndex(module))
            .putProperty("Category", module.displayName)
            .putProperty("Interaction Type", "Click")
            .getEvent()
    }

}
