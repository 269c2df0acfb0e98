/*
 * Flags about a cart's shipping and address state; the shipping fee type may be null.
 */
package com.dornero.orderpipe.abstraction.dto

interface CartMetadata {
    val hasDeliveryAnomaly: Boolean
    val hasFreeShippingSecondOrder: Boolean
    val shippingFeeType: ShippingFeeType?
    val isAddressSet: Boolean
}
