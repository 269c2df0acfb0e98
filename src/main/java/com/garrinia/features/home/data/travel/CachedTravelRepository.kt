/*
 * Returns the travel form state from the member cache if present; otherwise fetches it remotely
 * and caches Visible or Hidden results on success.
 */
package com.garrinia.features.home.data.travel

import com.garrinia.features.home.domain.TravelRepository
import com.garrinia.features.home.domain.model.FormState
import com.garrinia.member.cache.MemberScopeCache
import io.reactivex.Single

class CachedTravelRepository(
    private val remoteStore: TravelRemoteStore,
    private val cache: MemberScopeCache
) : TravelRepository {

    override fun getTravel(): Single<FormState> = cache.get<FormState>(CACHE_KEY)
        ?.let { Single.just(it) }
        ?: remoteStore.getTravel()
            .doOnSuccess { cacheResult(it) }


    private fun cacheResult(result: FormState) {
        // Any other FormState is not stored, so the next getTravel call goes to the remote store
        // again.
        if (result is FormState.Visible || result is FormState.Hidden) {
            cache.put(CACHE_KEY, result)
        }
    }

    companion object {
        private const val CACHE_KEY = "TRAVEL_SEARCH_BUTTON_CACHE_KEY"
    }
}
