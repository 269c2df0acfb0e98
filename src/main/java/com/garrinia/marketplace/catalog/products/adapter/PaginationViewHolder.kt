/*
 * Holds the pagination row's title, see-more and progress views, looked up once at construction,
 * plus the PaginationItem that marks this row in the catalog list.
 */
package com.garrinia.marketplace.catalog.products.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter.ProductCatalogItem

class PaginationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView
    val seeMoreView: TextView
    val progressView: View
    var isLoading = false

    internal class PaginationItem : ProductCatalogItem {
        /**
         * Every PaginationItem shares the fixed id 8; the adapter appends only one per list, which
         * keeps stable ids unique.
         */
        override val itemId: Long = ITEM_VIEWTYPE_PAGINATION.toLong()
        override val itemViewType = ITEM_VIEWTYPE_PAGINATION
    }

    init {
        titleView = itemView.findViewById(R.id.catalog_pagination_title)
        seeMoreView = itemView.findViewById(R.id.catalog_pagination_seemore)
        progressView = itemView.findViewById(R.id.catalog_pagination_progress)
    }
}
