/*
 * One shared event for opening the main search engine. As an object, its lazy event is built at
 * most once in a run of the app and is then reused by every caller.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

object SearchEngineEvent : MixpanelEvent {

    private val lazyEvent = lazy {
        EventBuilder.clickEvent("Open Search Engine")
            .access(SEARCH_ENGINE_ACCESS_NAME)
            .getEvent()
    }

    override val trackerLazy: Lazy<MixpanelEvent2> get() = lazyEvent

    private const val SEARCH_ENGINE_ACCESS_NAME = "Main Search Engine"
}
