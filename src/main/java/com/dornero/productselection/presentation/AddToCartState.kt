/*
 * Outcome states of an add-to-cart request, published by the view model: Idle while a request
 * runs, then a success or an error, each in a new-cart and a legacy form.
 */
package com.dornero.productselection.presentation

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.features.cart.ProductInformation

sealed class AddToCartState {
    object Idle : AddToCartState()
    data class ProductAdded(val cartState: CartStatus) : AddToCartState()
    data class LegacyProductAdded(val uiHandlerInfo: ProductInformation) : AddToCartState()
    data class Error(val cartException: CartException) : AddToCartState()
    data class LegacyError(val throwable: Throwable) : AddToCartState()
}
