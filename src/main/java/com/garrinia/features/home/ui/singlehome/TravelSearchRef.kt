package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.TravelSearchButtonView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Function object that forwards a travel search button click to the view model's
 * onButtonClicked.
 */
internal class TravelSearchRef(private val receiver: SingleHomeViewModel) : (TravelSearchButtonView) -> Unit {
    override fun invoke(p1: TravelSearchButtonView) = receiver.onButtonClicked(p1)
}
