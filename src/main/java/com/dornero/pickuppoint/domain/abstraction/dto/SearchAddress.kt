/*
 * Where to search: optional carrier ids, address, zip code and coordinates, plus a required
 * country code.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface SearchAddress {
    val carriedIds: List<String>?

    val address: String?

    val zipCode: String?

    val latitude: Double?

    val longitude: Double?

    val countryCode: String
}
