package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards a highlight banner click inside a highlight submodule, banner first, to
 * onSubmoduleClicked.
 */
internal class HighlightSubmoduleBannerRef(private val receiver: SingleHomeViewModel) : (HighlightBannerView, SubmoduleView.HighlightSubmoduleView) -> Unit {
    override fun invoke(p1: HighlightBannerView, p2: SubmoduleView.HighlightSubmoduleView) = receiver.onSubmoduleClicked(p1, p2)
}
