/*
 * Pairs a BannerHolder with a Redirect2 as one SaleBannerBase variant.
 */
package com.garrinia.features.home.domain.model

data class CampaignBanner(
    override val bannerHolder: BannerHolder,
    val redirect: Redirect2,
) : SaleBannerBase()
