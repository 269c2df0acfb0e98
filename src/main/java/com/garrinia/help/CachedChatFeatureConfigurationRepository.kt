/*
 * Serves the chat feature configuration from a member-scoped cache under one fixed key. On a miss
 * it fetches from the postsales service and stores the result on success.
 */
package com.garrinia.help

import com.garrinia.help.contactform.network.PostsalesConfigRetrofitService
import com.garrinia.member.cache.MemberScopeCache
import io.reactivex.Single

internal class CachedChatFeatureConfigurationRepository(
    private val cache: MemberScopeCache,
    private val postsalesService: PostsalesConfigRetrofitService
) : ChatFeatureConfigurationRepository {

    @Synchronized
    override fun getChatFeatureConfiguration(): Single<ChatFeatureConfiguration> {
        // The lock covers only the cache lookup and building the Single; the request itself runs
        // when the caller subscribes. A failed fetch stores nothing, so the next call fetches
        // again.
        return when (val cachedValue = getFromCache()) {
            null -> {
                PostsalesConfigRetrofitService.DefaultImpls.getChatConfiguration(postsalesService, null, 0, 3, null)
                    .doOnSuccess(::saveFetchedConfiguration)
            }
            else -> Single.just(cachedValue)
        }
    }

    private fun saveFetchedConfiguration(configuration: ChatFeatureConfiguration) =
        saveToCache(configuration)

    private fun saveToCache(configuration: ChatFeatureConfiguration) {
        cache.put("FEATURE_CONFIGURATION_CHAT_CACHE_KEY", configuration)
    }

    private fun getFromCache(): ChatFeatureConfiguration? {
        return cache.get("FEATURE_CONFIGURATION_CHAT_CACHE_KEY") as
                ChatFeatureConfiguration?
    }
}
