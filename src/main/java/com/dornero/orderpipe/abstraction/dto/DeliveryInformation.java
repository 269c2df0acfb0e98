package com.dornero.orderpipe.abstraction.dto;

import java.util.Date;

public interface DeliveryInformation {
    /**
     * Both bounds form the estimated delivery window.
     */
    Date getMinEstimatedDeliveryDateUtc();

    Date getMaxEstimatedDeliveryDateUtc();
}
