/*
 * Domain implementation of PickUpPointData holding a point, its distance and number; only selected
 * is mutable, defaulting to false.
 */
package com.dornero.pickuppoint.domain.model

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoint
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData

data class PickUpPointDataDomain(
    override val distance: Int,
    override val pickupPoint: PickUpPoint,
    override val pickUpPointNumber: Int,
    override var selected: Boolean = false
) : PickUpPointData
