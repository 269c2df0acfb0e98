package com.garrinia.features.home.domain.interactor

import com.garrinia.features.home.domain.HomeRepository
import com.garrinia.features.home.domain.model.Homes
import io.reactivex.Single

/**
 * Default implementation of Homes interactor
 *
 * @param homeRepository The [HomeRepository] implementation to use.
 *
 */
internal class RetrieveHomesInteractorImpl(private val homeRepository: HomeRepository
) : RetrieveHomesInteractor {

    override fun retrieveHomes(): Single<Homes> {
        // Passes through to the repository with no extra processing.
        return homeRepository.getFeed()
    }
}
