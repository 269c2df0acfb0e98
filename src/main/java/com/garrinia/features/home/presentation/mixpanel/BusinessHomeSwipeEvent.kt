/*
 * A swipe to a business home; all event building is left to SelectedHomeEvent, with this fixed
 * title.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.presentation.model.HomeContent

class BusinessHomeSwipeEvent(
    selectedHome: HomeContent,
    previousHome: HomeContent?
) : SelectedHomeEvent("Swipe Business Home", selectedHome, previousHome)
