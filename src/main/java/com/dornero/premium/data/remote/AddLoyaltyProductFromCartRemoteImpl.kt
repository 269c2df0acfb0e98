/*
 * Adds a loyalty product through the cart service and streams the outcome as RequestResult values.
 * The stream emits Loading first, then the mapped HTTP result. Any failure from the request or the
 * mapper becomes an error result, so subscribers receive no onError.
 */
package com.dornero.premium.data.remote

import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest
import com.dornero.premium.domain.repository.AddLoyaltyProductFromCartSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory

import io.reactivex.Scheduler
import io.reactivex.Observable

class AddLoyaltyProductFromCartRemoteImpl(
    private val cartService: CartService,
    private val responseMapper: AddLoyaltyToCartMapper,
    private val ioThread: Scheduler,
) : AddLoyaltyProductFromCartSource {

    /**
     * onErrorReturn follows startWith, so an error replaces the final item and the stream
     * completes after Loading.
     */
    override fun addProduct(productId: String): Observable<RequestResult<LoyaltyAddedToCart>> =
        cartService.addLoyaltyItem(AddLoyaltyItemRequest(productId))
            .toObservable()
            .map { response -> responseMapper.mapToResult(response) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { error -> ResultFactory.error(error) }
            .subscribeOn(ioThread)
}
