/*
 * Holds the reassurance row, whose item view must be a CatalogReassuranceView for the cast to
 * hold. It also defines the row's list entry, which has a fixed id and type of 32; the adapter
 * appends one per non-empty list.
 */
package com.garrinia.marketplace.catalog.products.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.catalog.CatalogReassuranceView
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter.ProductCatalogItem

class ReassuranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val reassuranceView: CatalogReassuranceView = itemView as CatalogReassuranceView

    internal class ReassuranceItem : ProductCatalogItem {
        override val itemId: Long = ITEM_VIEWTYPE_REASSURANCE.toLong()
        override val itemViewType = ITEM_VIEWTYPE_REASSURANCE
    }
}
