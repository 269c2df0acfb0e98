package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

public interface DeliveryAnomaly {
    /**
     * Cart products that cannot be delivered.
     */
    List<CartProduct> getUndeliverableItems();
}
