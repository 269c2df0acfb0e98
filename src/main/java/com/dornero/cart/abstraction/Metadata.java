package com.dornero.cart.abstraction;

/**
 * Additional information about the cart
 */
public interface Metadata {

  /**
   * True when a promo code can be applied to this cart.
   */
  boolean getHasPromocodeAvailable();

}
