package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Like UniverseBannerRef, but with the submodule type as first argument, so
 * onModuleBannerClicked handles it.
 */
internal class UniverseSubmoduleBannerRef(private val receiver: SingleHomeViewModel) : (SubmoduleView.UniverseSubmoduleView, UniverseBannerView) -> Unit {
    override fun invoke(p1: SubmoduleView.UniverseSubmoduleView, p2: UniverseBannerView) = receiver.onModuleBannerClicked(p1, p2)
}
