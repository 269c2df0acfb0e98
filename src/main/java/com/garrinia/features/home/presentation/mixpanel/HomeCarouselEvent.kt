/*
 * Builds the click event for the all-products carousel, labelled with the home's display name;
 * nothing is built until trackerLazy is first read.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class HomeCarouselEvent(home: HomeContent) : MixpanelEvent {
    /**
     * The closure captures the whole HomeContent, so displayName is read on first access, not when
     * the event object is constructed.
     */
    private val lazyEvent = lazy {
        EventBuilder.clickEvent(ALL_PRODUCT_CAROUSEL_TITLE)
            .pageName2(MixpanelTrackingMapper.toHomepageLabel(home.displayName))
            .clickInteraction()
            .getEvent()
    }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    private companion object {
        private const val ALL_PRODUCT_CAROUSEL_TITLE = "All products carousel"
    }
}
