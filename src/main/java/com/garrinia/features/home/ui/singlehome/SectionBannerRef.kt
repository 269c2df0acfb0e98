package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards a section banner selection to onBannerShown; BannerSelectedRef calls the same method.
 */
internal class SectionBannerRef(private val receiver: SingleHomeViewModel) : (HomeModuleItem) -> Unit {
    override fun invoke(p1: HomeModuleItem) = receiver.onBannerShown(p1)
}
