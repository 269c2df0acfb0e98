package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards the info action of a section banner to onBannerViewed, distinct from banner
 * selection.
 */
internal class ShowInfoRef(private val receiver: SingleHomeViewModel) : (HomeModuleItem) -> Unit {
    override fun invoke(p1: HomeModuleItem) = receiver.onBannerViewed(p1)
}
