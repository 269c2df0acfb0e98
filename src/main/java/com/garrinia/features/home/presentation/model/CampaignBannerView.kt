/*
 * Holds one campaign banner on the home screen, pairing its banner view holder and background
 * color with a redirect target, and gives it value semantics: two instances are equal and hash
 * alike when all three properties match.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

class CampaignBannerView(
    override val bannerViewHolder: BannerViewHolder,
    override val backgroundColor: BackgroundColor,
    val redirect: Redirect2
) : HomeModuleItem() {
    /**
     * Identity is checked first, then each property in turn, so any object that is not a
     * CampaignBannerView is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignBannerView) return false

        if (bannerViewHolder != other.bannerViewHolder) return false
        if (backgroundColor != other.backgroundColor) return false
        if (redirect != other.redirect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerViewHolder.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + redirect.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignBannerView(bannerViewHolder=$bannerViewHolder, backgroundColor=$backgroundColor, redirect=$redirect)"
    }
}
