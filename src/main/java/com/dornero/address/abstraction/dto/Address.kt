/*
 * A read-only view of a stored member address. Every property is non-null; floor is an Int and the
 * coordinates are strings.
 */
package com.dornero.address.abstraction.dto

interface Address {
    val addressAlias: String

    val addressDetails: String

    val addressExtras: String

    val city: String

    val companyName: String

    val countryCode: String

    val digicode: String

    val favourite: Boolean

    val firstName: String

    val floor: Int

    val id: String

    val lastName: String

    val latitude: String

    val longitude: String

    val memberId: String

    val phone: String

    val zipCode: String
}
