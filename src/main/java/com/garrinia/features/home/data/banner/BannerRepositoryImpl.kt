package com.garrinia.features.home.data.banner

import com.garrinia.features.home.domain.BannerRepository
import com.garrinia.features.home.domain.model.SaleBannerBase
import io.reactivex.Single

/**
 * Implements [BannerRepository] to retrieve banners
 */
internal class BannerRepositoryImpl(
    private val remoteStore: BannerRemoteStore,
    private val databaseStore: BannerDatabaseStore,
) : BannerRepository {

    /**
     * Retrieve the banner from the database store, or from the remote store
     * when the database store has none.
     */
    override fun getBanner(id: Long): Single<SaleBannerBase> =
        databaseStore.getBanner(id)
            .switchIfEmpty(remoteStore.getBanner(id).toSingle())


    /**
     * Send a banner event for the campaign to the remote store
     */
    override fun sendBannerEvent(campaignName: String) =
        remoteStore.sendBannerEvent(campaignName)
}
