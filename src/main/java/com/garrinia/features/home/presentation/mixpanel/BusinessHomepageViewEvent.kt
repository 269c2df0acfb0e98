package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.core.base.Event2
import com.garrinia.features.home.presentation.mainhome.HomeInteractionType
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper

/**
 * A [MixpanelEvent] representing a Mixpanel tracking event
 * occurring when viewing a business homepage.
 * This class creates a Mixpanel tracking event with relevant details when a
 * user views a business homepage within the app.
 *
 * @param homeName The name of the business homepage that was viewed.
 * @param homeSwitchMethod Event specifying the method of switching to the homepage
 * (default is [HomeInteractionType.OTHER]).
 * @param clickEventSource The source of the click event leading to the homepage view
 * (default is an empty string).
 * @param isKingfoodHomeEnabled Whether the kingfood home feature is enabled.
 */
internal class BusinessHomepageViewEvent constructor(
    homeName: String,
    homeSwitchMethod: Event2<HomeInteractionType> = Event2(HomeInteractionType.OTHER),
    clickEventSource: String = "",
    isKingfoodHomeEnabled: Boolean
) : MixpanelPageEvent(
    "View Business Homepage",
    MixpanelTrackingMapper.toHomepageLabel(homeName),
    homeSwitchMethod,
    clickEventSource,
    hasProductModule = isKingfoodHomeEnabled
)
