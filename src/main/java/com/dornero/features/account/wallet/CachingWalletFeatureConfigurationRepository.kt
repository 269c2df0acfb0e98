/*
 * Serves the wallet feature configuration from a member-scoped cache and falls back to fetching it
 * from the post-sales config service. On a miss it returns the service's Single, which stores the
 * value only when subscribed and successful. A failed or never-subscribed fetch leaves the cache
 * empty, so the next call requests again.
 */
package com.dornero.features.account.wallet

import com.dornero.features.account.PostsalesConfigRetrofitService
import com.dornero.features.account.WalletFeatureConfiguration
import com.garrinia.member.cache.MemberScopeCache
import io.reactivex.Single

private const val FEATURE_CONFIGURATION_WALLET_CACHE_KEY = "FEATURE_CONFIGURATION_WALLET_CACHE_KEY"
class CachingWalletFeatureConfigurationRepository(cache: MemberScopeCache, postsalesConfigRetrofitService: PostsalesConfigRetrofitService) : WalletFeatureConfigurationRepository {
    /**
     * The lock covers only the cache lookup and the building of the Single. The fetch runs later
     * on subscription, outside the lock, so calls made while a fetch is pending also miss the
     * cache.
     */
    @Synchronized
    override fun getWalletFeatureConfiguration(): Single<WalletFeatureConfiguration> {
        val featureConfiguration = cache.get(FEATURE_CONFIGURATION_WALLET_CACHE_KEY) as WalletFeatureConfiguration?
        return if (featureConfiguration == null) {
            PostsalesConfigRetrofitService.WalletConfigurationDefaults.`getWalletConfiguration$default`(postsalesConfigService, null, 0, 3, null).doOnSuccess { onConfigurationFetched(it) }
        } else {
            Single.just(featureConfiguration)
        }
    }

    /**
     * Runs inside doOnSuccess, so the value is cached before downstream subscribers receive it.
     */
    private fun onConfigurationFetched(walletConfiguration: WalletFeatureConfiguration) {
        saveConfiguration(walletConfiguration)
    }

    private fun saveConfiguration(walletConfiguration : WalletFeatureConfiguration) {
        cache.put(FEATURE_CONFIGURATION_WALLET_CACHE_KEY, walletConfiguration)
    }

    private val cache: MemberScopeCache = cache
    private val postsalesConfigService = postsalesConfigRetrofitService
}
