/*
 * Holder for a stock divider row. It binds no data and only wraps the root view.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.databinding.ItemStockDividerBinding

internal class StockDividerViewHolder(
    binding: ItemStockDividerBinding,
) : RecyclerView.ViewHolder(binding.root)
