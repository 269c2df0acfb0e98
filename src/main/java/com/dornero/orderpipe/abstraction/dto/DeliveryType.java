/*
 * Delivery to the home or to a pickup point, else UNKNOWN.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum DeliveryType {
    HOME_DELIVERY,
    PICKUP_POINT,
    UNKNOWN
}
