/*
 * Models the add-to-cart result as a closed set, so a when over it can be exhaustive: idle, or
 * success and failure, each in a current and a legacy form.
 */
package com.dornero.flashsales.productdetails.presentation

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.features.cart.ProductInformation

sealed class AddToCartState {
    /**
     * Idle carries no data, so one object serves every use.
     */
    object Idle: AddToCartState()
    data class ProductAdded(val cartState: CartStatus) : AddToCartState()
    data class LegacyProductAdded(val uiHandlerInfo: ProductInformation) : AddToCartState()
    data class Error(val cartException: CartException): AddToCartState()
    data class LegacyError(val throwable: Throwable): AddToCartState()
}
