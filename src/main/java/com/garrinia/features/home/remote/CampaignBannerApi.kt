package com.garrinia.features.home.remote

import io.reactivex.Completable

/**
 * Binds one bannerId so callers only supply the campaign name.
 */
class CampaignBannerApi(
        private val bannerService: BannerService,
        private val bannerId: Int) {

    /**
     * Saves the participation in [campaignName] for the banner.
     */
    fun subscribeToCampaign(campaignName: String): Completable {
        // Completes when participation is saved and errors if the call fails.
        return bannerService.saveCampaignParticipation(bannerId, campaignName)
    }
}
