package com.dornero.cart.abstraction;

/**
 * Cart-side marker extending the order pipe anomaly type.
 */
public interface DeliveryAnomaly extends com.dornero.orderpipe.abstraction.dto.DeliveryAnomaly {
}
