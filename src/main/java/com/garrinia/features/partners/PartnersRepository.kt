/*
 * Serves the partner list from the file cache while it is fresh, and otherwise from the remote
 * service, saving each fetched response to file and recording its timestamp. loadPartners first
 * clears a cache that the freshness checker rejects, so an expired file reads as empty.
 * updatePartners clears the cache once the remote update completes, so the next load fetches the
 * new state from the service.
 */
package com.garrinia.features.partners

import com.garrinia.features.partners.time.CacheFreshnessChecker
import io.reactivex.Completable
import io.reactivex.Single

class PartnersRepository(
    private val partnersSettingsService: PartnersSettingsService,
    private val partnersCache: PartnersCache,
    private val cachedTimeValidator: CacheFreshnessChecker,
    private val cacheModificationPreferences: CacheModificationPreferences
) {

    // Falls back to the remote service when nothing is cached.
    fun loadPartners(): Single<List<PartnerItem>> {
        // This check runs when loadPartners is called, not when the returned Single is subscribed.
        invalidateCacheIfExpired()
        return partnersCache.readDataFromCache()
            .switchIfEmpty(fetchFromService())
            .flattenAsObservable { it.data.partnersSettings }
            .map { it.toPartnerItem() }
            .toList()
    }

    private fun fetchFromService(): Single<PartnersSettingsResponse> =
        partnersSettingsService.getPartnersSettings()
            .doOnSuccess {
                partnersCache.writeCache(it)
                cacheModificationPreferences.saveCacheModificationTimeStamp()
            }

    fun updatePartners(request: PartnersSettingsRequest): Completable = partnersSettingsService.setPartnersSettings(request)
        .doOnComplete { partnersCache.clearCache() }

    private fun invalidateCacheIfExpired() {
        if (!cachedTimeValidator.isCacheValid()) {
            partnersCache.clearCache()
        }
    }
}
