package com.garrinia.features.home.domain.model

import java.util.Date

/**
 * Banner with a counter showing time to begin or end of a date
 *
 * @property bannerHolder used to show the banner
 * @property redirect a possible redirect if the user clicks the banner
 * @property message the message before the countdown
 * @property beginDate the begin date of the countdown
 * @property endDate the end date of the countdown
 */
data class CountdownBanner(
    override val bannerHolder: BannerHolder,
    val redirect: Redirect2,
    val message: String,
    val beginDate: Date,
    val endDate: Date
) : SaleBannerBase()
