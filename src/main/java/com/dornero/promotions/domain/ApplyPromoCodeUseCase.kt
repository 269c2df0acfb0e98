/*
 * Applies a promo code by forwarding it to the remote source and returning that source's result
 * stream unchanged.
 */
package com.dornero.promotions.domain

import com.dornero.orderpipe.abstraction.dto.Promotion
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class ApplyPromoCodeUseCase(private val remoteSource: PromotionRemoteSource) {

    fun applyPromoCode(promoCode: String): Observable<RequestResult<List<Promotion>>> {
        return remoteSource.applyPromoCode(promoCode)
    }
}
