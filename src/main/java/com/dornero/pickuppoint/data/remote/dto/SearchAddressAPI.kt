/*
 * Remote-layer SearchAddress with coordinates and country code; address, zipCode and carriedIds
 * default to empty.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress

/**
 * Kept unrenamed by code shrinking.
 */
@Keep
data class SearchAddressAPI(
    override val countryCode: String,
    override val address: String = "",
    override val latitude: Double,
    override val longitude: Double,
    override val carriedIds: List<String> = emptyList(),
    override val zipCode: String = ""
) : SearchAddress
