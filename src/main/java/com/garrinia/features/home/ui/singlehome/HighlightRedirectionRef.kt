/*
 * Exposes the view model's onMarketingBannerClicked as a one-argument function value taking a
 * highlight submodule.
 */
package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

internal class HighlightRedirectionRef(private val receiver: SingleHomeViewModel) : (SubmoduleView.HighlightSubmoduleView) -> Unit {
    /**
     * The submodule is passed on unchanged.
     */
    override fun invoke(p1: SubmoduleView.HighlightSubmoduleView) = receiver.onMarketingBannerClicked(p1)
}
