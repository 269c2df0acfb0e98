/*
 * Builds the "Click Marketing Banner" event for a campaign banner. It combines the shared banner
 * properties and banner click properties from BannerProperties with the banner's name, a banner
 * type derived from its redirect URL, and a preopened-sales flag.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The modules and displayed items are passed to the property helpers and to isVisibleIn, so they
 * should describe the screen at click time.
 */
class MarketingBannerClickEvent(
    banner: CampaignBannerView,
    pageName: String,
    modules: List<ModuleView>,
    displayedItems: List<DisplayableItem>
) : MixpanelEvent, BannerProperties {

    /**
     * The event is built lazily on first access and then cached.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        // The banner name is read from bannerViewHolder, and the banner type comes from
        // deeplinkType applied to redirect.url.
        EventBuilder
            .forEvent("Click Marketing Banner")
            .addBannerProperties(banner, modules, displayedItems)
            .addBannerClickProperties(banner, pageName)
            .putProperty("Banner Name", banner.bannerViewHolder.name)
            .bannerType(deeplinkType(banner.redirect.url))
            .preopenedSales(banner.isVisibleIn(modules))
            .getEvent()
    }
}
