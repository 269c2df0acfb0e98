/*
 * The list of cart products the cart reports as undeliverable.
 */
package com.dornero.orderpipe.abstraction.dto

interface DeliveryAnomaly {
    val undeliverableItems: List<CartProduct>
}
