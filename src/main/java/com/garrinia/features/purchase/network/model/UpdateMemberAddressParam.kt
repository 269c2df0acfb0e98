/*
 * Holds a member's named address as an immutable value; sequence defaults to 0, floor to null and
 * isFavorite to false, so callers may omit them.
 */
package com.garrinia.features.purchase.network.model

import androidx.annotation.Keep

@Keep
data class UpdateMemberAddressParam(
    val sequence: Int = 0,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val city: String,
    val digicode: String,
    val floor: Int? = null,
    val state: String,
    val companyName: String,
    val telephone: String,
    val addressName: String,
    val isFavorite: Boolean = false
)
