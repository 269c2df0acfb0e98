/*
 * Holds one address as display values, with two labels rebuilt from the fields on each read rather
 * than stored.
 */
package com.dornero.features.returns.returns.presentation.common.model

import com.garrinia.core.utils.kotlinx.lang.capitalizeFirstLetter

data class AddressPresentation(
    val addressName: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val digiCode: String,
    val floor: Int,
    val addressId: Long,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val phoneNumber: String,
    val email: String,
    val city: String
) {

    /**
     * A blank firstName still leaves a leading space, because both parts are always joined by one
     * space.
     */
    val fullName
        get() = "$firstName $lastName"

    /**
     * The city is lowercased before capitalizeFirstLetter runs, so "PARIS" becomes "paris" first.
     */
    val fullAddress
        get() = "${zipCode} ${city.lowercase().capitalizeFirstLetter()}"

}
