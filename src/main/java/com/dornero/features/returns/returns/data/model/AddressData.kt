package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

/**
 * The address sent to look up pickup points near it (postsales/v1/returns/pickupPoint).
 */
@Keep
data class AddressData(
    val addressName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val companyName: String? = null,
    val digiCode: String? = null,
    val floor: Int? = null,
    val addressId: Long? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val zipCode: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val city: String? = null
)
