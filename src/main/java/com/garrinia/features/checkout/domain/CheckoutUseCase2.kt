/*
 * Hands checkout loading straight to the remote source and returns whatever loadCheckout gives,
 * unchanged.
 */
package com.garrinia.features.checkout.domain

import com.garrinia.features.checkout.domain.port.CheckoutRemoteSource

class CheckoutUseCase2 internal constructor(private val checkoutRemoteSource: CheckoutRemoteSource) {
    fun getCheckoutData() = checkoutRemoteSource.loadCheckout()
}
