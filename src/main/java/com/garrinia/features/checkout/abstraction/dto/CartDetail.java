package com.garrinia.features.checkout.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.ShippingAddress;

/**
 * Holds the pickup point settings next to the shipping address, for either kind of delivery.
 */
public interface CartDetail {

    PickupPointInformation getPickUpPointInformation();

    ShippingAddress getShippingAddress();
}
