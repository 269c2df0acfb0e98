/*
 * Lists the checkout outcomes: going to payment or one of three error cases. Every case carries
 * the cart, so it can be read from the base type.
 */
package com.garrinia.features.checkout.ui

import com.garrinia.features.checkout.abstraction.dto.TermsAndConditionsMetadata
import com.garrinia.features.checkout.ui.model.CartModel

sealed class CheckoutAction {

    abstract val cart: CartModel

    data class ProceedToPay(
        override val cart: CartModel
    ) : CheckoutAction()

    data class ShowNoDeliverableItemError(
        override val cart: CartModel
    ) : CheckoutAction()

    data class ShowMissingMandatoryFiscalCodeError(
        override val cart: CartModel
    ) : CheckoutAction()

    /**
     * The only case that adds data beyond the cart: the terms metadata.
     */
    data class ShowNoTermsAndConditionsCheckedError(
        override val cart: CartModel,
        val termsAndConditionsMetadata: TermsAndConditionsMetadata
    ) : CheckoutAction()
}
