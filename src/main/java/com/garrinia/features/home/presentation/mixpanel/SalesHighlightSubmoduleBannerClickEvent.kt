/*
 * Builds the same "Click SHM Banner" event as the top-level sales highlight variant, for a banner
 * inside a highlight submodule. It adds category, sub category, sub position and sales count from
 * the submodule and its parent group before the usual banner and module properties.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The submodule supplies both counts and the category labels; the home supplies the page name and
 * both positions.
 */
class SalesHighlightSubmoduleBannerClickEvent(
    banner: HighlightBannerView,
    submodule: SubmoduleView.HighlightSubmoduleView,
    home: HomeContent
): MixpanelEvent {

    /**
     * The event is assembled on first access and reused afterwards.
     */
    override val trackerLazy = lazy {
        // "# of sales in the category" and "# of banner in the module" both come from
        // submodule.banners.size, so they always carry the same number.
        EventBuilder
            .forEvent("Click SHM Banner")
            .putProperty("# of sales in the category", submodule.banners.size)
            .putProperty("Category", submodule.parentGroupModuleDisplayName)
            .putProperty("Sub Category", submodule.title)
            .putProperty("Module Sub Position", home.indexOfSubmodule(submodule))
            .pageName2(home.homePageName())
            .putProperty("Banner Name", banner.name)
            .putProperty("Position in category", submodule.indexOfBanner(banner))
            .putProperty("Module Name", "Sales Highlight Module")
            .putProperty("# of banner in the module", submodule.banners.size)
            .putProperty("Module Position", home.moduleIndex(submodule))
            .putProperty("Business Unit ID", banner.businessUnitId)
            .clickInteraction()
            .getEvent()
    }

}
