/*
 * Treats two rows as the same when their pickup point ids match, and as unchanged when expanded,
 * selected and number are equal. A change to any other field under the same id does not, on its
 * own, rebind the row.
 */
package com.dornero.pickuppoint.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel

internal class PickUpPointDiffCallback : DiffUtil.ItemCallback<PickUpPointDataModel>() {

    override fun areContentsTheSame(oldItem: PickUpPointDataModel, newItem: PickUpPointDataModel): Boolean {
        return (
            oldItem.expanded == newItem.expanded &&
                oldItem.selected == newItem.selected &&
                oldItem.pickUpPointNumber == newItem.pickUpPointNumber
            )
    }

    override fun areItemsTheSame(oldItem: PickUpPointDataModel, newItem: PickUpPointDataModel): Boolean {
        return oldItem.pickupPoint.id == newItem.pickupPoint.id
    }
}
