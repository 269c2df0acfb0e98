/*
 * Shipping cost option values; getAll returns a new array of all three in declaration order.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ShippingCostOption {
  WITHOUT,
  DEDUCE_FROM_REIMBOURSMENT,
  OFFERED_BY_VP;

  public static final ShippingCostOption[] getAll() {
    return new ShippingCostOption[] {WITHOUT, DEDUCE_FROM_REIMBOURSMENT, OFFERED_BY_VP};
  }
}
