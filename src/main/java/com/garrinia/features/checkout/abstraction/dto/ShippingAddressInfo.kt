/*
 * Shipping details and total fees; every field but the fees may be null, so readers check each.
 */
package com.garrinia.features.checkout.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.ShippingAddress

interface ShippingAddressInfo {
    val shippingAddress: ShippingAddress?
    val carrierIds: List<String>?
    val allowPickupPointDelivery: Boolean?
    val totalShippingFees: Amount
    val isPickUpPointSupported: Boolean?
}
