/*
 * Converts a cart wrapper's add-to-cart result into a flash sales CartVariant: legacy results wrap
 * their payload in Cart, and new results unwrap an Either.
 */
package com.dornero.flashsales.ui.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.flashsales.core.entity.Cart
import com.dornero.flashsales.core.entity.CartVariant
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either
import com.garrinia.features.cart.wrapper.AddToCartResult

class AddToCartResultMapper {
    /**
     * Any other AddToCartResult subtype throws IllegalStateException through error.
     */
    fun mapCart(addToCartResult: AddToCartResult): CartVariant =
        when (addToCartResult) {
            is AddToCartResult.LegacyCartResult ->
                CartVariant.LegacyCart(Cart(addToCartResult.addProductToCartResult))
            is AddToCartResult.NewCartResult ->
                CartVariant.NewCart(addToCartResult.cartData.mapSuccess())
            else -> error("Cart cannot be handled: $addToCartResult")
        }

    /**
     * A Failure rethrows its CartException, so inside the use case's Rx map it becomes the
     * Single's error.
     */
    private fun Either<CartException, CartStatus>.mapSuccess(): CartStatus =
        when (this) {
            is Either.Success -> value
            is Either.Failure -> throw value
        }
}
