/*
 * Page-view event for a special event homepage. The page name comes from the view's displayName.
 * By default the interaction is OTHER and the click source is empty, which together resolve the
 * access to "Direct".
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.core.base.Event2
import com.garrinia.features.home.presentation.mainhome.HomeInteractionType
import com.garrinia.features.home.presentation.model.SpecialHomeView

class SpecialEventHomepageEvent(
    specialHome: SpecialHomeView,
    homeSwitchMethod: Event2<HomeInteractionType> = Event2(HomeInteractionType.OTHER),
    clickEventSource: String = ""
) : MixpanelPageEvent(
    "View Special Event Homepage",
    specialHome.displayName,
    homeSwitchMethod,
    clickEventSource
)
