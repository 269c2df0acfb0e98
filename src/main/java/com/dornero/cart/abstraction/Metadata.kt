package com.dornero.cart.abstraction

/**
 * Additional information about the cart
 */
interface Metadata {
  /**
   * True when a promo code can be applied to this cart.
   */
  val hasPromocodeAvailable: Boolean
}
