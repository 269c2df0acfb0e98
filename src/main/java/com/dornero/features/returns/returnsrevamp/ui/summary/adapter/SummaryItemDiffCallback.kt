/*
 * Tells DiffUtil how to match and compare old and new SummaryItem lists when a new list is
 * submitted to the adapter.
 */
package com.dornero.features.returns.returnsrevamp.ui.summary.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returnsrevamp.presentation.summary.model.SummaryItem

class SummaryItemDiffCallback : DiffUtil.ItemCallback<SummaryItem>() {

    override fun areItemsTheSame(oldItem: SummaryItem, newItem: SummaryItem): Boolean = oldItem == newItem

    /**
     * DiffUtil calls this only after areItemsTheSame returned true for the pair. Product rows then
     * count as unchanged when their product ids match.
     */
    override fun areContentsTheSame(oldItem: SummaryItem, newItem: SummaryItem): Boolean =
        when (oldItem is SummaryItem.ProductItem) {
            true -> (oldItem as SummaryItem.ProductItem).product.id == (newItem as SummaryItem.ProductItem).product.id
            else -> oldItem == newItem
        }
}
