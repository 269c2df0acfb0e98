/*
 * Carries one address search in which only the country code is required; address, zip code,
 * coordinates and carried ids default to null.
 */
package com.dornero.pickuppoint.presentation.model

import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress

data class SearchAddressModel(
    override val countryCode: String,
    override val address: String? = null,
    override val zipCode: String? = null,
    override val latitude: Double? = null,
    override val longitude: Double? = null,
    override val carriedIds: List<String>? = null
) : SearchAddress
