package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

/**
 * One address of the member's address book (postsales/v1/returns/addressbook), with its flags.
 */
@Keep
data class EnrichAddressData(
    val isActive: Boolean? = null,
    val isLastDeliveryAddres: Boolean? = null,
    val isLastInvoiceAddress: Boolean? = null,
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
