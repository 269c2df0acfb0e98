/*
 * Builds the same "Click Category Banner" event as the top-level carousel variant, but for a
 * banner inside a universe submodule. The position comes from the submodule's displayed items, and
 * the category comes from the parent group module, not from the submodule itself.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The parameters are captured only by the lazy lambda, so the event reflects their state when
 * trackerLazy is first read.
 */
class CarouselCategoryBannerInModuleClickEvent(
    banner: UniverseBannerView,
    module: SubmoduleView.UniverseSubmoduleView,
    home: HomeContent
) : MixpanelEvent {

    /**
     * The builder chain runs once, on first access.
     */
    override val trackerLazy = lazy {
        // "Category" uses parentGroupModuleDisplayName because a submodule is reported under the
        // group module that contains it.
        EventBuilder
            .forEvent("Click Category Banner")
            .pageName2(home.homePageName())
            .putProperty("Banner Name", banner.name)
            .putProperty("Position in category", module.indexOfDisplayedItem(banner))
            .putProperty("Module Name", "Carousel category")
            .putProperty("# of banner in the module", module.banners.size)
            .putProperty("Module Position", home.moduleIndex(module))
            .putProperty("Category", module.parentGroupModuleDisplayName)
            .putProperty("Interaction Type", "Click")
            .getEvent()
    }

}
