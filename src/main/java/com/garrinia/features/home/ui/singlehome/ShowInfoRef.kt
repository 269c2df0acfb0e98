package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SectionBannerView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards the info action of a section banner to showInfoSelected, distinct from banner
 * selection.
 */
internal class ShowInfoRef(private val receiver: SingleHomeViewModel) : (SectionBannerView) -> Unit {
    override fun invoke(p1: SectionBannerView) = receiver.showInfoSelected(p1)
}
