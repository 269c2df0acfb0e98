/*
 * Address fields used by billing: identity, contact and postal data, all non-null strings.
 */
package com.dornero.billing.abstraction

interface AddressInformation {
    val id: String

    val countryCode: String

    val firstName: String

    val lastName: String

    val phone: String

    val addressDetails: String

    val addressExtras: String

    val zipCode: String

    val city: String
}
