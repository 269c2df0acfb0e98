/*
 * Serves premium member information from a member-scoped cache and fetches it remotely only on a
 * miss. A successful remote result is written to the cache, so later calls get it through
 * Single.just without a request.
 */
package com.garrinia.features.premium.member.repository

import com.garrinia.features.premium.member.model.PremiumMemberInformation
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStore
import com.garrinia.member.cache.MemberScopeCache
import io.reactivex.Single

class PremiumMemberInformationRepositoryImpl(
    val cache: MemberScopeCache,
    val premiumMemberRemoteStore: PremiumMemberInformationRemoteStore
) : PremiumMemberInformationRepository {

    /**
     * The lock covers only the cache lookup and building the Single; the remote request runs
     * later, on subscription, outside it.
     */
    @Synchronized
    override fun getMemberInformation(): Single<PremiumMemberInformation> {
        // A miss yields null; the cast throws if another type is stored under this key.
        val cached = cache.get(CACHE_KEY) as PremiumMemberInformation?
        return if (cached == null) {
            premiumMemberRemoteStore.getPremiumMemberInformation().doOnSuccess(::onRemoteResult)
        } else {
            Single.just(cached)
        }
    }

    private fun onRemoteResult(premiumMemberInformation: PremiumMemberInformation) {
        saveToCache(premiumMemberInformation)
    }

    @Synchronized
    fun saveToCache(premiumMemberInformation: PremiumMemberInformation) {
        cache.put(CACHE_KEY, premiumMemberInformation)
    }

    companion object {
        private const val CACHE_KEY = "PremiumMemberInformationRepositoryCache"
    }
}
