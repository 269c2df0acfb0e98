/*
 * Builds campaign banner items and countdown banner items from the GraphQL campaign banner
 * fragment. Both public builders share mapCampaignBannerBase for the common banner fields. Both
 * also route the redirect through the injected RedirectMapper, so a missing redirect becomes
 * EmptyHomeItem. The countdown variant adds the text and dates from a countdown fragment that the
 * caller supplies separately.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.BannerHolder
import com.garrinia.features.home.domain.model.CampaignBanner as CampaignBannerItem
import com.garrinia.features.home.domain.model.CountdownBanner
import com.garrinia.features.home.domain.model.Redirect2 as RedirectAction
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.CampaignBanner
import com.garrinia.navigation.fragment.Redirect

class CampaignBannerMapper(
    private val redirectMapper: RedirectMapper
) {

    /**
     * Missing values get fixed fallbacks: -1 for id and business unit, 0 for image size, and empty
     * strings or an empty category list for the rest. A banner with no image therefore has
     * imageUrl "" and imageSize 0.
     */
    private fun mapCampaignBannerBase(campaignBanner: CampaignBanner.AsCampaignBanner): BannerHolder {
        with(campaignBanner) {
            return BannerHolder(
                id = id()?.toLong() ?: -1,
                imageUrl = image()?.fragments()?.image()?.url ?: "",
                imageSize = image()?.fragments()?.image()?.size ?: 0,
                name = name() ?: "",
                operationCode = operationCode() ?: "",
                placeholder = placeholder() ?: "",
                categories = filter()?.categories() ?: emptyList(),
                businessUnitId = businessUnit()?.toInt() ?: -1
            )
        }
    }

    fun mapCampaignBanner(campaignBanner: CampaignBanner.AsCampaignBanner): CampaignBannerItem {
        return CampaignBannerItem(
            bannerHolder = mapCampaignBannerBase(campaignBanner),
            redirect = mapRedirect(campaignBanner.redirect()?.fragments()?.redirect2())
        )
    }

    /**
     * The countdown's text, begin date and end date are passed on exactly as the fragment gives
     * them, with no defaults or checks on date order.
     */
    fun mapCampaignCountdownBanner(
        campaignBanner: CampaignBanner.AsCampaignBanner,
        countdown: CampaignBanner.CountDown
    ): CountdownBanner {
        return CountdownBanner(
            bannerHolder = mapCampaignBannerBase(campaignBanner),
            redirect = mapRedirect(campaignBanner.redirect()?.fragments()?.redirect2()),
            message = countdown.text(),
            beginDate = countdown.beginDate(),
            endDate = countdown.endDate()
        )
    }

    /**
     * Delegates to RedirectMapper, which returns EmptyHomeItem when the fragment is null.
     */
    private fun mapRedirect(redirectFragment: Redirect?): RedirectAction {
        return redirectMapper.mapRedirect(redirectFragment)
    }
}
