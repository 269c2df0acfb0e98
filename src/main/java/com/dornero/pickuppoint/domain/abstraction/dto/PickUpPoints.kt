/*
 * The pickup points found, together with the search parameters that produced them.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface PickUpPoints {
    val pickupPoints: List<PickUpPointData>

    val searchParameters: SearchParameters
}
