package com.garrinia.features.home.domain.interactor

import com.garrinia.features.home.domain.HomeRepository
import com.garrinia.features.home.domain.model.HomePage
import io.reactivex.Completable

/**
 * Default implementation of NextPageLoaded interactor
 *
 * @param homeRepository The [HomeRepository] implementation to use.
 *
 */
internal class NextPageLoadedInteractorImpl(private val homeRepository: HomeRepository
) : NextPageLoadedInteractor {

    override fun loadNextPage(offset: Int, nextPageLoadedData: HomePage): Completable {
        // Passes through to the repository unchanged; the offset is not checked here.
        return homeRepository.loadMoreBanners(offset, nextPageLoadedData)
    }
}
