/*
 * Pairs a pickup point with its distance and number in a search result; selected is the only
 * mutable field and defaults to false.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData

@Keep
data class PickUpPointDataAPI(
    override val distance: Int,
    override val pickupPoint: PickUpPointAPI,
    override val pickUpPointNumber: Int,
    override var selected: Boolean = false
) : PickUpPointData
