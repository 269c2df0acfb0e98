package com.dornero.catalog.sort

import androidx.recyclerview.widget.DiffUtil
import com.dornero.catalog.sort.presentation.Sorting

internal class SortingDiffCallback : DiffUtil.ItemCallback<Sorting>() {

    /**
     * Identity uses full equality, so a change in selected makes the diff treat the item as
     * removed and re-added rather than changed in place.
     */
    override fun areItemsTheSame(oldItem: Sorting, newItem: Sorting): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Sorting, newItem: Sorting): Boolean = oldItem == newItem
}
