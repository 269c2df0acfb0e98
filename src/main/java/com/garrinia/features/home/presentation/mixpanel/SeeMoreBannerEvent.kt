/*
 * Builds the "See More" click event for any home banner. The modules, displayed items and page
 * name all come from the given HomeContent.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class SeeMoreBannerEvent(
    banner: HomeModuleItem, home: HomeContent
) : MixpanelEvent, SaleBannerProperties {

    /**
     * The builder chain in createEvent runs only once, on the first read of trackerLazy.
     */
    private val lazyEvent = lazy { createEvent(banner, home) }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    /**
     * Unlike buildBannerEvent, this has no branch that rejects split banners. Only SaleBannerView
     * is smart-cast here, so that addSaleProperties can be called on it.
     */
    private fun createEvent(banner: HomeModuleItem, home: HomeContent): MixpanelEvent2 {
        val bannerEvent = EventBuilder.clickEvent("See More Click Banner")
            .addBannerProperties(banner, home.items, home.displayableItems)
            .addBannerClickProperties(banner, home.homePageName())
        // Sale banners carry their extra sale properties
        return (if (banner is SaleBannerView) bannerEvent.addSaleProperties(banner) else bannerEvent)
            .getEvent()
    }
}
