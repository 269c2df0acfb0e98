/*
 * Base for page-view events. The tracked event is built lazily, the first time trackerLazy is
 * read, from the event name, the page name, the page-view interaction and an access source.
 * Subclasses pass in fixed names and flags.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.core.base.Event2
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.mainhome.HomeInteractionType
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

abstract class MixpanelPageEvent(
    eventName: String,
    pageName: String,
    homeSwitchMethod: Event2<HomeInteractionType>,
    clickEventSource: String,
    operationPreopened: Boolean = false,
    hasProductModule: Boolean = false
) : MixpanelEvent {

    /**
     * Because the tracker is lazy, homeSwitchMethod is only read when the tracker is first built.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder.forEvent(eventName)
            .pageName2(pageName)
            .pageViewInteraction()
            .access(resolveClickEventSource(homeSwitchMethod.getContentIfNotHandled(), clickEventSource))
            .apply {
                // The preopened flag is added only to "View Homepage". "Product Module" goes on
                // both homepage events and on no other event.
                if (eventName == "View Homepage") preopenedSales(operationPreopened)
                if (eventName == "View Homepage" || eventName == "View Business Homepage") {
                    putProperty("Product Module", hasProductModule)
                }
            }
            .getEvent()
    }

    private fun resolveClickEventSource(
        homeInteractionType: HomeInteractionType?,
        clickEventSource: String
    ): String {
        // A non-empty explicit source always wins. An empty one falls back to the interaction
        // type, and a null type reports "Direct".
        return if (clickEventSource.isNotEmpty()) {
            clickEventSource
        } else when (homeInteractionType) {
            HomeInteractionType.SWIPE -> "Swipe"
            HomeInteractionType.HEADER_TAB_CLICK -> "Header Tab"
            HomeInteractionType.OTHER -> "Direct"
            null -> "Direct"
        }
    }
}
