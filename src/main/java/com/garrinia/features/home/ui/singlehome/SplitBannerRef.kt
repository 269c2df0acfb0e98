package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.domain.model.SplitBanner
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards which part of a split banner was selected, with the banner, to splitBannerSelected.
 */
internal class SplitBannerRef(private val receiver: SingleHomeViewModel) : (SplitBannerView, SplitBanner.Part) -> Unit {
    override fun invoke(p1: SplitBannerView, p2: SplitBanner.Part) = receiver.splitBannerSelected(p1, p2)
}
