/*
 * Delivery details of a cart: pickup point options and the shipping address.
 */
package com.garrinia.features.checkout.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.ShippingAddress

interface CartDetail {
    val pickUpPointInformation: PickupPointInformation
    val shippingAddress: ShippingAddress
}
