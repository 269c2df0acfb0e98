/*
 * Supplies the header row for banner lists: it claims every ModuleHeaderView item, inflates the
 * banner module header layout into a ModuleHeaderViewHolder and, on bind, hands the item to the
 * holder and applies full-width padding. The layout resource of HomeModuleType.BANNER_HEADER
 * serves as the view type value.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.ModuleHeaderView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.viewholder.ModuleHeaderViewHolder

/**
 * Delegate handling the display of the module header for banner lists.
 * @see [ModuleHeaderViewHolder]
 */
internal class BannerHeaderDelegate() : AdapterDelegate<DisplayableItem> {

  override fun getItemViewType() = HomeModuleType.BANNER_HEADER.layoutRes

  override fun onCreateViewHolder(parent: ViewGroup): ModuleHeaderViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
        R.layout.item_home_banner_module_header,
        parent,
        false
    )
    return ModuleHeaderViewHolder(view)
  }

  override fun isForViewType(item: DisplayableItem): Boolean {
    return item is ModuleHeaderView
  }

  override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
    return newItem == oldItem
  }

  /**
   * Casts both arguments without checks, so it must only receive a holder made by
   * onCreateViewHolder and an item accepted by isForViewType; anything else throws
   * ClassCastException.
   */
  override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
    (holder as ModuleHeaderViewHolder).bind(module as ModuleHeaderView)
    holder.itemView.applyPadding(isFullWidth = true)
  }
}
