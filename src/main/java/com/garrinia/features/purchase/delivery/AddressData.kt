/*
 * Holds one address as plain values for the shared address form: text fields default to empty,
 * floor may stay null, and sequence defaults to 0.
 */
package com.garrinia.features.purchase.delivery

data class AddressData(
        val addressName: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val companyName: String = "",
        val address1: String = "",
        val address2: String = "",
        val address3: String = "",
        val zipCode: String = "",
        val city: String = "",
        val digicode: String = "",
        val floor: Int? = null,
        val telephone: String = "",
        val countryName: String = "",
        val sequence: Int = 0,
        val state: String = ""
)
