package com.garrinia.features.home.data.home

import com.garrinia.features.home.domain.HomeRepository
import com.garrinia.features.home.domain.model.DeepLinkModule
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.HomePage
import com.garrinia.features.home.domain.model.Homes
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Implements HomeRepository to retrieve Home data
 */
internal class HomeRepositoryImpl(
    private val remoteStore: HomeRemoteStore,
    private val databaseStore: HomeDatabaseStore,
) : HomeRepository {

    /**
     * Save [HomeModule] to the database
     */
    private fun saveHome(home: HomeModule) {
        databaseStore.saveHome(home)
    }

    /**
     * Clear all the [Homes] from the database
     */
    private fun clearHomes(homes: Homes) {
        // The homes argument is ignored; every stored home is cleared, whatever the feed holds.
        databaseStore.clearHome()
    }

    /**
     * Retrieve the Home from the database store, or from the remote store
     * when the database store has none.
     * Save the response from the remote store in the database
     */
    override fun getHome(id: Long): Single<HomeModule> =
        databaseStore.getHome(id)
            .switchIfEmpty(
                remoteStore.getHome(id)
                    .toSingle()
                    .doOnSuccess { saveHome(it) }
            )

    /**
     * Retrieve the Feed from the remote store and clear the database
     */
    override fun getFeed(): Single<Homes> =
        remoteStore.getFeed()
            .doOnSuccess { clearHomes(it) }


    /**
     * Retrieve the showcase from the remote store
     */
    override fun getShowcase(): Single<DeepLinkModule> =
        remoteStore.getShowcase()


    /**
     * Load more banners from the remote store, then save the page data
     * in the database store
     */
    override fun loadMoreBanners(
        page: Int,
        nextPageLoadedData: HomePage,
    ) = remoteStore.markPageLoaded(nextPageLoadedData)
        .subscribeOn(Schedulers.io())
        .andThen(
            databaseStore.updatePagination(
                page,
                nextPageLoadedData.sectionId,
                nextPageLoadedData.homeId
            )
        )
}
