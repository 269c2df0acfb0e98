/*
 * Holds a divider row that has no data to bind, only its inflated layout.
 */
package com.dornero.sales.catalog.filter.ui.expandable.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterDividerBinding

class SimpleViewHolder(binding: ItemSubFilterDividerBinding) : RecyclerView.ViewHolder(binding.root)
