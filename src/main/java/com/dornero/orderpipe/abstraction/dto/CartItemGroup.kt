/*
 * One group of cart products sharing delivery information, with its total amount and delivery fee.
 */
package com.dornero.orderpipe.abstraction.dto

interface CartItemGroup {
    val totalAmount: Double
    val deliveryInformation: DeliveryInformation
    val deliveryFee: Double
    val groupId: Int
    val items: List<CartProduct>
}
