/*
 * Shows the top-products module of the home list. Each product family in a TopProductsModuleView
 * is converted with toProductFamily, and the resulting list goes to the holder's bind together
 * with the special-operations listener. Unlike the equality-based delegates, it matches old and
 * new items by itemId alone.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.TopProductsModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.toProductFamily
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.listener.SpecialOperationsListener
import com.garrinia.features.home.ui.singlehome.viewholder.TopProductsViewHolder

class SpecialEventAdapterDelegate(private val listener: SpecialOperationsListener) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int =
        HomeModuleType.TOP_PRODUCTS.layoutRes

    /**
     * Matching on itemId lets a module whose families changed still count as the same item.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = newItem.itemId == oldItem.itemId

    override fun isForViewType(item: DisplayableItem): Boolean = item is TopProductsModuleView

    /**
     * The families are mapped again on every bind, and an empty list passes through unchanged.
     */
    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TopProductsViewHolder).bind((item as TopProductsModuleView).productFamilies
                .map { it.toProductFamily() }, listener)
        holder.itemView.applyPadding(isFullWidth = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TopProductsViewHolder = TopProductsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_specialevent_top, parent, false))
}
