/*
 * A person's address as read-only string properties: name, city, zip code, country code, phone and
 * extra details.
 */
package com.dornero.orderpipe.abstraction.dto

interface Address {
    val id: String

    val firstName: String

    val lastName: String

    val city: String

    val zipCode: String

    val countryCode: String

    val phone: String

    val addressDetails: String

    val addressExtras: String

}
