/*
 * Fetches the last cart and works out the deferred-payments flag from whether a customer id is
 * known.
 */
package com.garrinia.features.cart.domain.interactor

import com.garrinia.features.cart.domain.CartRepository
import com.garrinia.features.cart.domain.model.LastCart
import io.reactivex.Single

class LastCartInteractor(
    private val cartRepository: CartRepository
) {
    fun fetchLastCart(customerId: Int?): Single<LastCart> {
        // Any non-null id, even 0 or a negative one, gives true, and null gives false.
        val isDeferredPaymentsOptionEnabledForUser = customerId?.let { true } ?: false
        return cartRepository.getLastCart(isDeferredPaymentsOptionEnabledForUser)
    }
}
