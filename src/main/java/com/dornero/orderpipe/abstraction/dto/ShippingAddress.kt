/*
 * An address extended with a delivery type and an optional carrier id.
 */
package com.dornero.orderpipe.abstraction.dto

interface ShippingAddress : Address {
    val carrierId: String?

    val deliveryType: DeliveryType
}
