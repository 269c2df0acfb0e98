/*
 * Binds a "show more" row. It fills in a localized label that names the filter, and it reports
 * clicks with the bound item and the row's position.
 */
package com.dornero.sales.catalog.filter.ui.expandable.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.sales.catalog.filter.R
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterShowMoreBinding
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.garrinia.utils.ResourceStrings

class ShowMoreViewHolder(val binding: ItemSubFilterShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(showMore: FilterItem.SubFilterItem, onShowMoreClick: (FilterItem.SubFilterItem, Int) -> Unit) {
        val showMoreFormat = ResourceStrings.getStringById(R.string.mobile_sales_catalog_button_filter_show_more, itemView.context)
        // The show-more string is a format whose argument is the filter's name.
        binding.showMoreText.text = String.format(showMoreFormat, showMore.filterName)

        // The position is read at click time, while the item is the one captured when the row was
        // bound.
        itemView.setOnClickListener { onShowMoreClick(showMore, adapterPosition) }
    }
}
