/*
 * Exposes the loyalty configuration as an Rx stream of request results by delegating directly to
 * the injected GetLoyaltyConfigSource, without mapping or filtering.
 */
package com.dornero.premium.domain

import com.dornero.premium.abstraction.LoyaltyConfiguration
import com.dornero.premium.domain.repository.GetLoyaltyConfigSource
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class LoyaltyConfigInteractor(
    private val getLoyaltyConfigSource: GetLoyaltyConfigSource
) {
    fun getLoyaltyConfig(): Observable<RequestResult<LoyaltyConfiguration>> {
        return getLoyaltyConfigSource.getConfig()
    }
}
