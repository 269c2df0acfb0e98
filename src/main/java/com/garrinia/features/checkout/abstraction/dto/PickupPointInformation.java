package com.garrinia.features.checkout.abstraction.dto;

import java.util.List;

/**
 * Carrier ids accepted for pickup point delivery, shown only when such delivery is allowed.
 */
public interface PickupPointInformation {

    boolean getAllowPickupPointDelivery();

    List<String> getPickupPointCarrierIds();
}
