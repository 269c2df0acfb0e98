/*
 * Top-level search result: the matched pickup points together with the search parameters returned
 * alongside them.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints

@Keep
data class PickUpPointSearchResponse(
    override val pickupPoints: List<PickUpPointDataAPI>,
    override val searchParameters: SearchParametersAPI
) : PickUpPoints
