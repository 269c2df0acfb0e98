/*
 * Copies a PickUpPointData into the presentation model field by field; expanded is not carried
 * over and starts false.
 */
package com.dornero.pickuppoint.presentation.model

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData

fun PickUpPointData.toDataModel(): PickUpPointDataModel =
    PickUpPointDataModel(
        distance = distance,
        pickupPoint = pickupPoint,
        pickUpPointNumber = pickUpPointNumber,
        selected = selected
    )
