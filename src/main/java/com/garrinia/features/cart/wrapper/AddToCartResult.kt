/*
 * Wraps the outcome of an add-to-cart call so a single Single type can carry a legacy cart result,
 * a new cart error-or-status value, or a marketplace cart response.
 */
package com.garrinia.features.cart.wrapper

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.legacycart.abstraction.CartOperationResult
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either
import com.garrinia.ws.result.cart.GetCartResult

sealed class AddToCartResult {
    data class LegacyCartResult(val addProductToCartResult: CartOperationResult) : AddToCartResult()
    data class NewCartResult(val cartData: Either<CartException, CartStatus>) : AddToCartResult()
    data class MarketplaceResult(val response: GetCartResult) : AddToCartResult()
}
