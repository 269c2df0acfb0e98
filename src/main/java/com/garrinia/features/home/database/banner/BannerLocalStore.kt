/*
 * Exposes a banner from the local DAO as a Maybe, mapping the table row to a domain model.
 */
package com.garrinia.features.home.database.banner

import com.garrinia.features.home.data.banner.BannerDatabaseStore
import com.garrinia.features.home.database.mapper.BannerMapper
import com.garrinia.features.home.domain.model.SaleBannerBase
import io.reactivex.Maybe

class BannerLocalStore(
    private val bannerDao: BannerDao,
    private val bannerMapper: BannerMapper
) : BannerDatabaseStore {

    /**
     * The query runs on subscription, and a null result completes the Maybe empty instead of
     * emitting.
     */
    override fun getBanner(id: Long): Maybe<SaleBannerBase> =
        Maybe.fromCallable { loadBanner(id) }

    private fun loadBanner(id: Long): SaleBannerBase? =
        bannerDao.getBannerById(id)
            ?.let {
                bannerMapper.toBannerModel(it)
            }
}
