package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2
import java.util.Date

/**
 * A banner counting down to its end date; shown only while the current time is between its dates.
 */
data class CountdownBannerView(
    override val bannerViewHolder: BannerViewHolder,
    override val backgroundColor: BackgroundColor,
    val redirect: Redirect2,
    val message: String,
    val beginDate: Date,
    val endDate: Date
) : HomeModuleItem() {

    val isActive: Boolean
        get() = Date().let { !it.before(beginDate) && it.before(endDate) }

    fun toCountdownTimer(): CampaignBannerView = CampaignBannerView(bannerViewHolder, backgroundColor, redirect)
}
