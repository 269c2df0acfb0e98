package com.garrinia.features.home.domain.interactor

import com.garrinia.features.home.domain.BannerRepository
import io.reactivex.Completable

/**
 * Default implementation of TrackCampaign interactor
 *
 * @param bannerRepository The [BannerRepository] implementation to use.
 *
 */
internal class TrackCampaignInteractorImpl(private val bannerRepository: BannerRepository)
    : TrackCampaignInteractor {

    override fun trackCampaign(campaignName: String): Completable {
        // The campaign name is forwarded as it is; an empty name is not rejected here.
        return bannerRepository.sendBannerEvent(campaignName)
    }
}
