package com.garrinia.features.home.domain.interactor

import com.garrinia.features.home.domain.BannerRepository
import com.garrinia.features.home.domain.model.SaleBannerBase
import io.reactivex.Single

/**
 * Default implementation of Banner interactor
 *
 * @param bannerRepository The [BannerRepository] implementation to use.
 *
 */
internal class RetrieveSectionBannerInteractorImpl(private val bannerRepository: BannerRepository)
    : RetrieveSectionBannerInteractor {

    override fun retrieveSectionBanner(id: Long): Single<SaleBannerBase> {
        // The id is passed on unchanged; errors come from the repository.
        return bannerRepository.getBanner(id)
    }
}
