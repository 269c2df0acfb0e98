/*
 * Holds one pickup point with its distance and number; selected and expanded are var, so a shown
 * instance can change in place, and expanded belongs only to this model.
 */
package com.dornero.pickuppoint.presentation.model

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoint
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData

data class PickUpPointDataModel(
    override val distance: Int,
    override val pickupPoint: PickUpPoint,
    override val pickUpPointNumber: Int,
    override var selected: Boolean = false,
    var expanded: Boolean = false
) : PickUpPointData
