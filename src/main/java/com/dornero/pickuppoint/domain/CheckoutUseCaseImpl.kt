/*
 * Checkout use case that passes the chosen pickup point ID straight to the repository and returns
 * its Completable unchanged.
 */
package com.dornero.pickuppoint.domain

import com.dornero.pickuppoint.domain.abstraction.usecase.CheckoutUseCase
import com.dornero.pickuppoint.domain.respository.CheckoutRepository

class CheckoutUseCaseImpl(private val checkoutRepository: CheckoutRepository) : CheckoutUseCase {
    override fun checkout(pickupPointId: String): io.reactivex.Completable {
        return checkoutRepository.submitCheckout(pickupPointId)
    }
}
