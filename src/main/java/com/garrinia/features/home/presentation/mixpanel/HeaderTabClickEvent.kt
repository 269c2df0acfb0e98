/*
 * Reports a header tab click by passing its event name, the selected home and the nullable
 * previous home to SelectedHomeEvent.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.presentation.model.HomeContent

class HeaderTabClickEvent(
    selectedHome: HomeContent,
    previousHome: HomeContent?
): SelectedHomeEvent("Click on Header Tab", selectedHome, previousHome)
