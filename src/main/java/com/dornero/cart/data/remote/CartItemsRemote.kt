/*
 * The remote side of the cart summary: reading it, removing an item or the loyalty product, and
 * changing quantities.
 */
package com.dornero.cart.data.remote

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.data.remote.model.SummaryResponse
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

/**
 * Suspend-style API: each call returns either a cart exception or the refreshed summary.
 */
interface CartItemsRemote {

  suspend fun getCartItems(): Either<CartException, SummaryResponse>

  suspend fun removeCartItem(item: CartItemDataRequest): Either<CartException, SummaryResponse>

  /**
   * Names the loyalty product by a plain String, whereas removeCartItem takes a request object.
   */
  suspend fun removeLoyaltyItem(product: String): Either<CartException, SummaryResponse>

  /**
   * The product and the quantity are passed together.
   */
  suspend fun incrementCartItemQuantity(product: String, quantity: Int): Either<CartException, SummaryResponse>

  suspend fun decrementCartItemQuantity(product: String, quantity: Int): Either<CartException, SummaryResponse>
}
