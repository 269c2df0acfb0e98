package com.garrinia.features.checkout.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.ShippingAddress;

import java.util.List;

/**
 * Uses boxed Boolean, unlike the other flags here, so these two may be null and must not be
 * auto-unboxed unchecked.
 */
public interface ShippingAddressInfo {

    ShippingAddress getShippingAddress();

    List<String> getCarrierIds();

    Boolean getAllowPickupPointDelivery();

    Amount getTotalShippingFees();

    Boolean isPickUpPointSupported();
}
