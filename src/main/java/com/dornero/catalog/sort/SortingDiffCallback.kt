package com.dornero.catalog.sort

import androidx.recyclerview.widget.DiffUtil
import com.dornero.catalog.sort.presentation.Sorting

internal class SortingDiffCallback : DiffUtil.ItemCallback<Sorting>() {

    /**
     * Identity uses equality of every field except selected, so a change in selected makes the
     * diff treat the item as changed in place.
     */
    override fun areItemsTheSame(oldItem: Sorting, newItem: Sorting): Boolean =
        oldItem.copy(isSelected = newItem.isSelected) == newItem

    override fun areContentsTheSame(oldItem: Sorting, newItem: Sorting): Boolean = oldItem == newItem
}
