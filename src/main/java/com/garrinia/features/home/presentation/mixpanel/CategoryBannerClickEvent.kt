/*
 * Builds a generic "Click Category Banner" event for any banner module, visual or icon. The banner
 * type and module name labels are chosen from the runtime classes of the banner and the module.
 * The banner's position is found by matching its id in the module's list.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.BannerModuleView
import com.garrinia.features.home.presentation.model.CarouselCategoryBannerView
import com.garrinia.features.home.presentation.model.CarouselCategoryModuleView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The banner and module need not be carousel types; any other subtype is labelled as an icon
 * banner or icon category.
 */
class CategoryBannerClickEvent(
    banner: BannerItem,
    module: BannerModuleView,
    home: HomeContent
): MixpanelEvent {

    /**
     * Unlike the carousel-only events, this one adds "Banner Type" and leaves out "Category" and
     * "Interaction Type".
     */
    override val trackerLazy = lazy {
        EventBuilder
            .forEvent("Click Category Banner")
            .pageName2(home.homePageName())
            .putProperty("Banner Type", banner.formatBannerType())
            .putProperty("Banner Name", banner.name)
            .putProperty("Position in category", banner.indexOfBanner(module))
            .putProperty("Module Name", module.formatModuleType())
            .putProperty("# of banner in the module", module.banners.size)
            .putProperty("Module Position", home.moduleIndex(module))
            .getEvent()
    }

    /**
     * Only CarouselCategoryBannerView maps to "Visual banner"; every other BannerItem is reported
     * as "Icon banner".
     */
    private fun BannerItem.formatBannerType() = when (this) {
        is CarouselCategoryBannerView -> "Visual banner"
        else -> "Icon banner"
    }

    /**
     * Only CarouselCategoryModuleView maps to "Carousel category"; every other module is reported
     * as "Icon category".
     */
    private fun BannerModuleView.formatModuleType() = when (this) {
        is CarouselCategoryModuleView -> "Carousel category"
        else -> "Icon category"
    }

    /**
     * Matches by id, so the first banner with the same id wins. A banner that is missing gives -1,
     * with no fallback to 0: for ids [7, 9, 12], id 9 gives 1 and id 5 gives -1.
     */
    private fun BannerItem.indexOfBanner(module: BannerModuleView) =
        module.banners.indexOfFirst { it.id == this.id }

}
