/*
 * Converts banner fragments from the navigation layer into domain SaleBannerBase values, passing
 * each banner kind to its own mapper. A section banner carries sale, campaign and split fragments
 * side by side, and mapBanner uses the first one whose variant matches, in that order, or gives
 * null when none does. The list methods unwrap each module banner down to its section banner and
 * drop the nulls. Unmatched banners therefore disappear from the result instead of failing it.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.SaleBannerBase
import com.garrinia.navigation.fragment.CampaignBanner
import com.garrinia.navigation.fragment.SaleBanner
import com.garrinia.navigation.fragment.SectionBanner
import com.garrinia.navigation.fragment.SectionBannerModule
import com.garrinia.navigation.fragment.SectionPaginatedBannerModuleV2
import com.garrinia.navigation.fragment.SplitBanner

class BannerMapper(
    private val saleBannerMapper: SaleBannerMapper,
    private val campaignBannerMapper: CampaignBannerMapper,
    private val splitBannerMapper: SplitBannerMapper,
) {

    /**
     * countDown() is called twice, so its second result is narrowed with a cast. A non-null value
     * picks the countdown mapping, and null picks the plain one.
     */
    fun mapCampaignBanner(b: CampaignBanner.AsCampaignBanner): SaleBannerBase? = if (b.countDown() != null) {
        campaignBannerMapper.mapCampaignCountdownBanner(b, b.countDown() as CampaignBanner.CountDown)
    } else {
        campaignBannerMapper.mapCampaignBanner(b)
    }

    fun mapPaginatedBanners(banners: List<SectionPaginatedBannerModuleV2.Banner2>): List<SaleBannerBase> =
        banners.mapNotNull { banner ->
            val sectionBanner = banner.fragments.sectionBanner
            mapSectionBanner(sectionBanner)
        }

    /**
     * Order matters: if saleBanner is AsSaleBanner, it wins even when campaignBanner is also
     * AsCampaignBanner. The split fragment is only consulted when the first two both miss.
     */
    fun mapBanner(
        saleBanner: SaleBanner?,
        campaignBanner: CampaignBanner?,
        splitBanner: SplitBanner?,
    ): SaleBannerBase? = when (saleBanner) {
        is SaleBanner.AsSaleBanner -> saleBannerMapper.mapSaleBanner(saleBanner)
        else -> when (campaignBanner) {
            is CampaignBanner.AsCampaignBanner -> mapCampaignBanner(campaignBanner)
            else -> when (splitBanner) {
                is SplitBanner.AsSplitBanner -> splitBannerMapper.mapSplitBanner(splitBanner)
                else -> null
            }
        }
    }

    /**
     * The three fragments are read together and handed to mapBanner, which decides which one
     * applies.
     */
    fun mapSectionBanner(sectionBanner: SectionBanner): SaleBannerBase? {
        val saleBanner: SaleBanner = sectionBanner.fragments.saleBanner
        val campaignBanner: CampaignBanner = sectionBanner.fragments.campaignBanner
        val splitBanner: SplitBanner = sectionBanner.fragments.splitBanner
        return mapBanner(saleBanner, campaignBanner, splitBanner)
    }

    fun mapSectionBanners(banners: List<SectionBannerModule.Banner2>): List<SaleBannerBase> =
        banners.mapNotNull { mapSectionBanner(it.fragments().sectionBanner()) }

}
