package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards a universe banner click with its universe module, module first, to the view model's
 * onCategoryBannerClicked.
 */
internal class UniverseBannerRef(private val receiver: SingleHomeViewModel) : (UniverseModuleView, UniverseBannerView) -> Unit {
    override fun invoke(p1: UniverseModuleView, p2: UniverseBannerView) = receiver.onCategoryBannerClicked(p1, p2)
}
