/*
 * Narrows Cart's properties to this package's summary types; all four overrides stay nullable.
 */
package com.dornero.cart.abstraction

import com.dornero.orderpipe.abstraction.dto.Cart
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct

interface CartForSummary : Cart {

  override val cartItems: List<CartItemGroup>?

  override val loyaltyItem: LoyaltyCartProduct?

  override val deliveryAnomaly: DeliveryAnomaly?

  override val vbiItems: VbiGroup?
}
