package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Abstract class representing an event sent when the selected home changes.
 *
 * @param eventName Mixpanel tracking event name.
 * @param selectedHome current [HomeContent] loaded.
 * @param previousHome previous [HomeContent] before changes, if any.
 */
abstract class SelectedHomeEvent(
    eventName: String,
    selectedHome: HomeContent,
    previousHome: HomeContent?
) : MixpanelEvent {
    /**
     * The event is built only on first access, so the mapper calls run once and only if the event
     * is actually sent. With no previous home, the access page label is built from id -1 and an
     * empty display name.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder.forEvent(eventName)
            .pageName2(MixpanelTrackingMapper.getSalesPageLabel(selectedHome.id, selectedHome.displayName))
            .accessPageName(
                MixpanelTrackingMapper.getSalesPageLabel(
                    previousHome?.id ?: -1L,
                    previousHome?.displayName ?: ""
                )
            )
            .clickInteraction()
            .getEvent()
    }
}
