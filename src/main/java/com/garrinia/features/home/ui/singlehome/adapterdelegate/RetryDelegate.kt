/*
 * Shows a see-all element for OneDayModuleView items: it inflates the one-day see-all layout with
 * the constructor's LayoutInflater into a SeeAllViewHolder, and on bind gives the holder the item
 * and a no-argument listener, then applies padding that is not full width. The layout resource
 * itself is the view type value.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.viewholder.SeeAllViewHolder

/**
 * Delegate handling displaying a UI with a clickable element inviting to see all the banner for
 * the module.
 * @see [SeeAllViewHolder]
 */
internal class RetryDelegate(
  private val inflater: LayoutInflater,
  private val listener: () -> Unit
) : AdapterDelegate<DisplayableItem> {

  override fun getItemViewType() = R.layout.one_day_see_all_item_view

  override fun onCreateViewHolder(parent: ViewGroup): SeeAllViewHolder {
    return SeeAllViewHolder(
        inflater.inflate(
            R.layout.one_day_see_all_item_view,
            parent,
            false
        )
    )
  }

  override fun isForViewType(item: DisplayableItem): Boolean {
    return item is OneDayModuleView
  }

  override fun areItemsTheSame(
    newItem: DisplayableItem,
    oldItem: DisplayableItem
  ): Boolean {
    return newItem == oldItem
  }

  /**
   * Casts unchecked, so it must only get its own holder type and a OneDayModuleView; the listener
   * receives no item data.
   */
  override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
    (holder as SeeAllViewHolder).bind(module as OneDayModuleView, listener)
    holder.itemView.applyPadding(isFullWidth = false)
  }
}
