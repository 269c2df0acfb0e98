package com.dornero.orderpipe.abstraction.dto;

/**
 * Flags that describe how the cart ships and whether an address is set.
 */
public interface CartMetadata {

    boolean getHasDeliveryAnomaly();

    boolean getHasFreeShippingSecondOrder();

    ShippingFeeType getShippingFeeType();

    boolean isAddressSet();
}
