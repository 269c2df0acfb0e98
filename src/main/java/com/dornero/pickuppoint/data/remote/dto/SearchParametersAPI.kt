/*
 * Remote-layer SearchParameters wrapping one SearchAddressAPI, also kept from code shrinking.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.SearchParameters

@Keep
data class SearchParametersAPI(
    override val searchAddress: SearchAddressAPI
) : SearchParameters
