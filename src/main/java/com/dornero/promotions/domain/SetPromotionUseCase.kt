/*
 * Sends the whole list of chosen promotion IDs to the remote source and returns its result stream
 * without transforming it.
 */
package com.dornero.promotions.domain

import com.dornero.orderpipe.abstraction.dto.Promotion
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class SetPromotionUseCase(private val remoteSource: PromotionRemoteSource) {

    fun setPromotions(selectedPromotions: List<String>): Observable<RequestResult<List<Promotion>>> {
        return remoteSource.selectPromotions(selectedPromotions)
    }
}
