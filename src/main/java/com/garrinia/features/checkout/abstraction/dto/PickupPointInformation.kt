/*
 * Whether pickup point delivery is allowed, and the carrier ids for pickup points.
 */
package com.garrinia.features.checkout.abstraction.dto

interface PickupPointInformation {
    val allowPickupPointDelivery: Boolean
    val pickupPointCarrierIds: List<String>
}
