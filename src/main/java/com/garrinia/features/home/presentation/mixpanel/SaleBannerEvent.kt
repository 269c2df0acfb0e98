/*
 * Builds the click event for a sale banner. The page name, module list and displayed items are all
 * optional, so the event can be built from the banner alone.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class SaleBannerEvent(
    banner: SaleBannerView,
    pageName: String? = null,
    modules: List<ModuleView>? = null,
    displayedItems: List<DisplayableItem>? = null
) : MixpanelEvent, SaleBannerProperties {

    /**
     * Click properties, sale properties and the banner's preopening flag are always added.
     * addBannerProperties runs only when both lists are present.
     */
    private val lazyEvent = lazy {
        EventBuilder.forEvent(MIXPANEL_EVENT_NAME)
            .addBannerClickProperties(banner, pageName)
            .addSaleProperties(banner)
            .preopenedSales(banner.isPreopening)
            .let { commonPropertiesBuilder ->
                if (modules != null && displayedItems != null) {
                    commonPropertiesBuilder.addBannerProperties(banner, modules, displayedItems)
                } else {
                    // If either list is null, addBannerProperties is skipped entirely, even when
                    // the other list is provided.
                    commonPropertiesBuilder
                }
            }.getEvent()
    }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    private companion object {
        private const val MIXPANEL_EVENT_NAME = "Click Sales Banner"
    }
}
