/*
 * Binds the load-more row of a paged catalog list. It shows how many products are loaded out of
 * the total, and a button that asks for the next page.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.R
import com.dornero.catalog.databinding.ItemLoadMoreBinding
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.garrinia.utils.ResourceStrings

internal class LoadMoreViewHolder(val binding: ItemLoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
    internal fun bind(loadMoreItem: CatalogItem.LoadMoreItem, onLoadMoreClick: () -> Unit) {
        val seenText = ResourceStrings.getStringById(R.string.mobile_marketplace_catalog_number_product_seen_text, itemView.context)
        // For example, 40 loaded of 120 gives the number 40, then the localized seen text, then
        // 120.
        binding.productsCountText.text = "${loadMoreItem.loadedProductsSize} $seenText ${loadMoreItem.total}"

        val loadMoreText = ResourceStrings.getStringById(R.string.mobile_marketplace_catalog_button_load_more, itemView.context)
        // The localized string is a format pattern, and the next page's item count fills it.
        binding.loadMoreButton.text = String.format(loadMoreText, loadMoreItem.nextPageItemsCount)
        binding.loadMoreButton.setOnClickListener {
            onLoadMoreClick()
        }
    }
}
