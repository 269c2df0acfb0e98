/*
 * Tells a RecyclerView list differ how to compare confirmation items. Both checks use plain
 * equality, so an item whose data changes counts as removed and re-added rather than updated in
 * place.
 */
package com.dornero.features.returns.returnsrevamp.ui.confirmation

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.model.ConfirmationItem

internal class ConfirmationDiffCallback : DiffUtil.ItemCallback<ConfirmationItem>() {
    override fun areItemsTheSame(
        oldItem: ConfirmationItem,
        newItem: ConfirmationItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ConfirmationItem,
        newItem: ConfirmationItem
    ): Boolean {
        return oldItem == newItem
    }
}
