package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.presentation.singlehome.SpacerItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper

/**
 * Shows the blank gap the view model puts ahead of a module's header (SpacerItem). Written from
 * its caller (SingleHomeFragment's delegate list).
 */
class SpacerAdapterDelegate : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int = R.layout.item_home_spacer

    override fun isForViewType(item: DisplayableItem): Boolean = item is SpacerItem

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = newItem == oldItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_spacer, parent, false)
        ) {}

    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        // The gap spans the whole row, so the next header starts a row of its own.
        ListItemHelper.setFullSpan(holder.itemView, true)
    }
}
