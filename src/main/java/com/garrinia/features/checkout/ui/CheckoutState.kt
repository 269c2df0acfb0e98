/*
 * Models the checkout screen's state as a sealed hierarchy, so a when over it can be exhaustive:
 * idle, four loaded variants sharing one view data, or five failures.
 */
package com.garrinia.features.checkout.ui

import com.dornero.orderpipe.common.model.PaymentParameter

sealed class CheckoutState {

    object Idle : CheckoutState()

    sealed class Loaded : CheckoutState() {

        data class Success(override val data: CheckoutSuccessViewData) : Loaded()

        data class SuccessNoDeliverable(override val data: CheckoutSuccessViewData) : Loaded()

        data class SuccessWithVbiTermsAndConditions(override val data: CheckoutSuccessViewData) : Loaded()

        data class SuccessMissingMandatoryFiscalCode(override val data: CheckoutSuccessViewData) : Loaded()

        /**
         * Every Loaded variant overrides this, so callers can read the view data without matching
         * the exact variant.
         */
        abstract val data: CheckoutSuccessViewData

    }

    sealed class Failure : CheckoutState() {

        object AddressInvalid : Failure()

        object PaymentRejected : Failure()

        object CartUnavailable : Failure()

        /**
         * The only failure that carries data.
         */
        data class CartFrozen(val payment: PaymentParameter) : Failure()

        object CartExpired : Failure()

    }

}
