/*
 * Narrows the orderpipe CartItemGroup so that its items are CartSummaryItem.
 */
package com.dornero.cart.abstraction

interface CartItemGroup : com.dornero.orderpipe.abstraction.dto.CartItemGroup {
  override val items: List<CartSummaryItem>
}
