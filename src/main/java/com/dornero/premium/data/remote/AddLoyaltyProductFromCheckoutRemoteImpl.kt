/*
 * Adds a loyalty product through the checkout service and reuses the shared mapper. The stream
 * emits Loading first, then a success or HTTP-error result. Network or mapping failures turn into
 * an error result instead of terminating the stream, and subscription runs on ioThread.
 */
package com.dornero.premium.data.remote

import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest
import com.dornero.premium.domain.repository.AddLoyaltyProductFromCheckoutSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory

import io.reactivex.Scheduler
import io.reactivex.Observable

class AddLoyaltyProductFromCheckoutRemoteImpl(
    private val checkoutService: CheckoutService,
    private val responseMapper: AddLoyaltyToCartMapper,
    private val ioThread: Scheduler,
) : AddLoyaltyProductFromCheckoutSource {

    /**
     * Same chain order as the cart variant: Loading, then the mapped response or an error item,
     * then completion.
     */
    override fun addProduct(productId: String): Observable<RequestResult<LoyaltyAddedToCart>> =
        checkoutService.addLoyaltyItem(AddLoyaltyItemRequest(productId))
            .toObservable()
            .map { response -> responseMapper.mapToResult(response) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { error -> ResultFactory.error(error) }
            .subscribeOn(ioThread)
}
