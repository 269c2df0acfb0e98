package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SectionBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards to bannerSelected, identical in behaviour to SectionBannerRef for the same argument.
 */
internal class BannerSelectedRef(private val receiver: SingleHomeViewModel) : (SectionBannerView) -> Unit {
    override fun invoke(p1: SectionBannerView) = receiver.bannerSelected(p1)
}
