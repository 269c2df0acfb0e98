package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.SplitBanner2

/**
 * A banner split in two halves, each with its own redirect.
 */
data class SplitBannerView(
    override val bannerViewHolder: BannerViewHolder,
    override val backgroundColor: BackgroundColor,
    val leftPart: SplitBanner2.RedirectHolder,
    val rightPart: SplitBanner2.RedirectHolder
) : HomeModuleItem()
