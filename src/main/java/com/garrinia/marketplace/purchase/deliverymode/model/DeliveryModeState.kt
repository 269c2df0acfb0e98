/*
 * Immutable value that pairs two step numbers with a contact's first name, last name and phone.
 */
package com.garrinia.marketplace.purchase.deliverymode.model

data class DeliveryModeState(
        val steps: Pair<Int, Int>,
        val firstName: String,
        val lastName: String,
        val phone: String
)
