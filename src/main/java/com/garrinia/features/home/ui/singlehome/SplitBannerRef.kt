package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards which part of a split banner was selected, with the banner, to onSplitBannerClicked.
 */
internal class SplitBannerRef(private val receiver: SingleHomeViewModel) : (SplitBannerView, SplitBanner2.RedirectHolder) -> Unit {
    override fun invoke(p1: SplitBannerView, p2: SplitBanner2.RedirectHolder) = receiver.onSplitBannerClicked(p1, p2)
}
