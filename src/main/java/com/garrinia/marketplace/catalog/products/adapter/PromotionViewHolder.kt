/*
 * Wraps the insert binding as a row holder and defines PromotionItem, the list entry for the
 * marketing insert. Its id is the hash of its PromotionalItemInfo, and its type is always 128.
 */
package com.garrinia.marketplace.catalog.products.adapter

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.databinding.CatalogInsertItemBinding
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter.ProductCatalogItem
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo

class PromotionViewHolder(val binding: CatalogInsertItemBinding) : RecyclerView.ViewHolder(binding.root) {
    class PromotionItem(val promotionalItemInfo: PromotionalItemInfo) : ProductCatalogItem {
        override val itemId: Long
            get() = promotionalItemInfo.hashCode().toLong()
        override val itemViewType: Int
            get() = ITEM_VIEWTYPE_PROMOTION
    }
}
