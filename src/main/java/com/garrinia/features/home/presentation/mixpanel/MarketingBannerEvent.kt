/*
 * Builds the click event for a split banner, which has two links. The clicked part sets the link
 * position and the banner type. Shared properties come from the BannerProperties builder
 * extensions, and split-specific keys are added after them. Everything is assembled once, on the
 * first read of trackerLazy.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.domain.model.SplitBanner2.RedirectHolder
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class MarketingBannerEvent(
    banner: SplitBannerView,
    clickedPart: RedirectHolder,
    pageName: String,
    modules: List<ModuleView>,
    displayedItems: List<DisplayableItem>
) : MixpanelEvent, BannerProperties {

    private val lazyEvent = lazy {
        // Position 0 only when clickedPart equals leftPart under ==; any other part, including one
        // that matches neither side, is reported as 1.
        val linkPosition = if (clickedPart == banner.leftPart) 0 else 1

        // The banner type comes from deeplinkType applied to the clicked part's URL, so a null or
        // unrecognised URL is sent as an empty string. The preopened flag comes from
        // banner.isVisibleIn(modules).
        EventBuilder.forEvent(MIXPANEL_EVENT_NAME)
            .addBannerProperties(banner, modules, displayedItems)
            .addBannerClickProperties(banner, pageName)
            .putProperty(BANNER_NAME, banner.bannerViewHolder.name)
            .bannerType(deeplinkType(clickedPart.redirect.url))
            .putProperty(BANNER_SIZE, SPLIT_ONE_BANNER_TWO_LINKS)
            .putProperty(LINK_POSITION, linkPosition)
            .preopenedSales(banner.isVisibleIn(modules))
            .getEvent()
    }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    private companion object {
        private const val MIXPANEL_EVENT_NAME = "Click Marketing Banner"

        private const val BANNER_NAME = "Banner Name"
        private const val BANNER_SIZE = "Banner Size"
        private const val LINK_POSITION = "Link Position"

        /**
         * Every event this class builds carries this same size label.
         */
        private const val SPLIT_ONE_BANNER_TWO_LINKS = "One Banner Two Links"
    }
}
