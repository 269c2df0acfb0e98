/*
 * Click event for opening the travel search tool. The only varying value is the home page name,
 * which is read from HomeContent when trackerLazy is first evaluated.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class TravelSearchEvent(home: HomeContent) : MixpanelEvent {

    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .putProperty("Click Name", "Access Travel Search Tool")
            .pageName2(home.homePageName())
            .getEvent()
    }
}
