/*
 * Wraps the view model's onBannerClicked as a two-argument function value for highlight banner
 * clicks.
 */
package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

internal class HighlightBannerRef(private val receiver: SingleHomeViewModel) : (HighlightBannerView, HighlightModuleView) -> Unit {
    /**
     * Arguments pass through in order: banner, then its module.
     */
    override fun invoke(p1: HighlightBannerView, p2: HighlightModuleView) = receiver.onBannerClicked(p1, p2)
}
