package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards to onBannerShown, identical in behaviour to SectionBannerRef for the same argument.
 */
internal class BannerSelectedRef(private val receiver: SingleHomeViewModel) : (HomeModuleItem) -> Unit {
    override fun invoke(p1: HomeModuleItem) = receiver.onBannerShown(p1)
}
