/*
 * Only one map state exists; Success carries the pick-up points the map fragment draws.
 */
package com.dornero.pickuppoint.ui

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData

sealed class PickUpPointMapState {
    data class Success(val pickupPoints: List<PickUpPointData>) : PickUpPointMapState()
}
