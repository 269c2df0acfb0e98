package com.dornero.orderpipe.abstraction.dto;

public interface ShippingAddress extends Address {
    /**
     * Address with carrier and delivery kind.
     */
    String getCarrierId();

    DeliveryType getDeliveryType();
}
