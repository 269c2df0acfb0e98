/*
 * Tells ListAdapter which old and new items are the same row and whether a matching row must be
 * rebound. A pickup point keeps its identity through its id, so edits to its fields rebind it in
 * place. A header is identified by full equality, so any change to it replaces the row. When a
 * header does match, its content is judged only by its address.
 */
package com.dornero.features.returns.returns.ui.pickuppointselection.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem

internal class PickupPointDiffCallback : DiffUtil.ItemCallback<PickupPointListItem>() {

    override fun areContentsTheSame(
        oldItem: PickupPointListItem,
        newItem: PickupPointListItem
    ): Boolean {
        return when (oldItem) {
            is PickupPointListItem.Header -> {
                // Only the address is compared, so a header is rebound only when its address
                // differs.
                newItem is PickupPointListItem.Header &&
                        oldItem.address == newItem.address
            }

            is PickupPointListItem.PickupPointPresentation -> {
                // The whole item is compared, so a change to any displayed field of a pickup point
                // with the same id is rebound.
                newItem is PickupPointListItem.PickupPointPresentation
                        && oldItem == newItem
            }
        }
    }

    override fun areItemsTheSame(
        oldItem: PickupPointListItem,
        newItem: PickupPointListItem
    ): Boolean {
        return when (oldItem) {
            is PickupPointListItem.Header -> {
                // Identity uses full equality, so when a header changes at all, the old one is
                // treated as removed and the new one as inserted, rather than rebound.
                oldItem == newItem
            }

            is PickupPointListItem.PickupPointPresentation -> {
                // A pickup point matches only another pickup point with the same id. For example,
                // id 7 before and after a distance change is one row, and that row is rebound.
                newItem is PickupPointListItem.PickupPointPresentation && oldItem.id == newItem.id
            }
        }

    }
}
