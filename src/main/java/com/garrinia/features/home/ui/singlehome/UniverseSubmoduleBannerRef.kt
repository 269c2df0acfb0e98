package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Same target method as UniverseBannerRef, but with the submodule type as first argument, so
 * another overload handles it.
 */
internal class UniverseSubmoduleBannerRef(private val receiver: SingleHomeViewModel) : (SubmoduleView.UniverseSubmoduleView, UniverseBannerView) -> Unit {
    override fun invoke(p1: SubmoduleView.UniverseSubmoduleView, p2: UniverseBannerView) = receiver.universeBannerClicked(p1, p2)
}
