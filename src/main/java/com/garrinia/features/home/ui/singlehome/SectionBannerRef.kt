package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SectionBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards a section banner selection to bannerSelected; BannerSelectedRef calls the same method.
 */
internal class SectionBannerRef(private val receiver: SingleHomeViewModel) : (SectionBannerView) -> Unit {
    override fun invoke(p1: SectionBannerView) = receiver.bannerSelected(p1)
}
