/*
 * Holds the cross-sell section row of the product catalog list. It exposes the sales count text
 * and a nested RecyclerView for the entries, and can show or hide the whole row. CrossSellItem is
 * the list entry that selects this view type.
 */
package com.garrinia.marketplace.catalog.products.adapter.crosssell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.products.adapter.ITEM_VIEWTYPE_CROSSSELL
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter

class CrossSellSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val salesCountView: TextView = itemView.findViewById(R.id.catalog_crosssell_sales_nb)
    val crossSellList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.catalog_crosssell_list).also {recyclerView ->
        recyclerView.setHasFixedSize(true)
    }

    fun setItemVisibility(visibility: Int){
        itemView.visibility = visibility
    }

    class CrossSellItem : ProductCatalogListAdapter.ProductCatalogItem {
        override val itemViewType: Int
            get() = ITEM_VIEWTYPE_CROSSSELL

        /**
         * The id is constant, so every CrossSellItem reports the same stable id.
         */
        override val itemId: Long
            get() = 16

    }

    companion object
}
