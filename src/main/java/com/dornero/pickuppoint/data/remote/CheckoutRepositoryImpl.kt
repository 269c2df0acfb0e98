/*
 * Wraps a pickup point id in a CheckoutRequest and returns the checkout service's Completable
 * unchanged, so completion and errors come from the service call.
 */
package com.dornero.pickuppoint.data.remote

import com.dornero.pickuppoint.data.remote.dto.CheckoutRequest
import com.dornero.pickuppoint.domain.respository.CheckoutRepository
import io.reactivex.Completable

class CheckoutRepositoryImpl(
    private val checkoutService: CheckoutService
) : CheckoutRepository {

    override fun submitCheckout(pickupPointId: String): Completable {
        return checkoutService.submitCheckout(CheckoutRequest(pickupPointId))
    }

}
