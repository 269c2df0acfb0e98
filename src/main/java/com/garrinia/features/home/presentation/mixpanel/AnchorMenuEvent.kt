/*
 * Builds the click event for opening the anchor menu, labelled with the home's display name
 * through toHomepageLabel; nothing is built until trackerLazy is first read.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class AnchorMenuEvent(homeDisplayName: String) : MixpanelEvent {
    /**
     * Kotlin's lazy runs this builder chain once, on first access, and caches the resulting event
     * for the instance.
     */
    private val lazyEvent = lazy {
        EventBuilder.clickEvent(ANCHOR_MENU_TITLE)
            .pageName2(MixpanelTrackingMapper.toHomepageLabel(homeDisplayName))
            .clickInteraction()
            .getEvent()
    }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    private companion object {
        private const val ANCHOR_MENU_TITLE = "Open Anchor Menu"
    }
}
