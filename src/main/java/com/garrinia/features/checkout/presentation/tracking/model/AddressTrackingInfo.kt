/*
 * Holds delivery-address tracking flags; by default there is no anomaly and pickup is allowed.
 */
package com.garrinia.features.checkout.presentation.tracking.model

data class AddressTrackingInfo(
    val hasDeliveryAnomaly : Boolean = false,
    val allowPickupPointDelivery : Boolean = true
)
