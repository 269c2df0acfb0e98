/*
 * Shows a sales submodule header row in the home list: the delegate claims
 * SalesSubmoduleHeaderView items, inflates the header layout into its own holder, and binds the
 * item's title into the holder's text view. Padding is applied once when a holder is created,
 * while item spacing is reapplied on every bind, so a recycled holder gets the spacing again for
 * each new item.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.presentation.model.SalesSubmoduleHeaderView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

/** AdapterDelegate that displays [SalesSubmoduleHeaderView] */
class SalesSubmoduleHeaderDelegate : AdapterDelegate<DisplayableItem> {
    override fun getItemViewType(): Int =
        HomeModuleType.SALES_SUBMODULE_HEADER.layoutRes

    /**
     * Two headers count as the same item only when equals holds between them, so any change to the
     * header makes it a different item.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean =
        newItem == oldItem

    override fun isForViewType(item: DisplayableItem) = item is SalesSubmoduleHeaderView

    override fun onBindViewHolder(
        module: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        // Both casts rely on the adapter passing only items accepted by isForViewType and holders
        // made by this delegate's onCreateViewHolder; anything else throws ClassCastException.
        val view = module as SalesSubmoduleHeaderView
        holder as SalesSubmoduleHeaderViewHolder

        holder.setTitle(view.title)

        ListItemHelper.applyItemSpacing(holder.itemView, shouldHavePadding = true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SalesSubmoduleHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sales_submodule_header, parent, false)

        return SalesSubmoduleHeaderViewHolder(view)
    }

    inner class SalesSubmoduleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.item_sales_submodule_header_text)

        init {
            // Runs once per holder, so the list item padding is set at creation and kept across
            // every later rebind.
            itemView.applyPadding(HomeListItemPadding.getListItemPadding(itemView.context))
        }

        fun setTitle(title: String) {
            titleView.text = title
        }
    }
}
