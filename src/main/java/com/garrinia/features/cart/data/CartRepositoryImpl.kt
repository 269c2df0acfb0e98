/*
 * Implements the domain CartRepository by handing each call straight to a CartRemoteStore, passing
 * the deferred-payments flag through unchanged and adding no caching or mapping.
 */
package com.garrinia.features.cart.data

import com.garrinia.features.cart.domain.CartRepository
import com.garrinia.features.cart.domain.model.LastCart
import io.reactivex.Single

class CartRepositoryImpl(private val service: CartRemoteStore) : CartRepository {

    override fun getLastCart(isDeferredPaymentsOptionEnabledForUser: Boolean): Single<LastCart> {
        return service.getLastCart(isDeferredPaymentsOptionEnabledForUser)
    }
}
