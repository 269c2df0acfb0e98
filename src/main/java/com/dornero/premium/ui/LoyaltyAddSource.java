package com.dornero.premium.ui;

/**
 * Defines the source of the loyalty add to cart launch.
 */
public enum LoyaltyAddSource {
  /**
   * Tells which flow launched the add to cart, matching the cart, checkout and outside orderpipe
   * sources.
   */
  CART, CHECKOUT, OUT_OF_ORDERPIPE
}
