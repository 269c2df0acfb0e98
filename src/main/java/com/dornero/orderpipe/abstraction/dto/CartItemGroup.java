package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

/**
 * Items that share one delivery, with their total and fee.
 */
public interface CartItemGroup {
    double getTotalAmount();

    DeliveryInformation getDeliveryInformation();

    double getDeliveryFee();

    int getGroupId();

    List<CartProduct> getItems();
}
