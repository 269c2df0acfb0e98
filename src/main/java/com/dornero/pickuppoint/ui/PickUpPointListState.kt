/*
 * Four list states; only Success carries data, the display models the list fragment submits to its
 * adapter.
 */
package com.dornero.pickuppoint.ui

import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel

sealed class PickUpPointListState {
    object Empty : PickUpPointListState()
    object Loading : PickUpPointListState()
    object Error : PickUpPointListState()
    data class Success(val pickupPoints: List<PickUpPointDataModel>) : PickUpPointListState()
}
