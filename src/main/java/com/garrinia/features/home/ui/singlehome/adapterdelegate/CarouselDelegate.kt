/*
 * Shows one sale banner per SaleBannerView item in a BannerViewHolder, inflating the one-day item
 * layout with the LayoutInflater given at construction rather than one taken from the parent.
 * Binding passes the item and the click listener to the holder and applies padding that is not
 * full width.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.viewholder.BannerViewHolder

/**
 * Delegate handling the display of the banner.
 * @param listener is passed to the view holder for the bound banner.
 * @see [BannerViewHolder]
 */
internal class CarouselDelegate(
  private val inflater: LayoutInflater,
  private val listener: (SaleBannerView) -> Unit
) : AdapterDelegate<DisplayableItem> {

  override fun getItemViewType() = R.layout.one_day_item_view

  override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
    return BannerViewHolder(
        inflater.inflate(
            R.layout.one_day_item_view,
            parent,
            false
        )
    )
  }

  override fun isForViewType(item: DisplayableItem): Boolean {
    return item is SaleBannerView
  }

  override fun areItemsTheSame(
    newItem: DisplayableItem,
    oldItem: DisplayableItem
  ): Boolean {
    // Equality over the whole item, so any changed field makes the old and new items differ.
    return newItem == oldItem
  }

  /**
   * Casts unchecked; only holders from onCreateViewHolder and SaleBannerView items may arrive.
   */
  override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
    (holder as BannerViewHolder).bind(module as SaleBannerView, listener)
    holder.itemView.applyPadding(isFullWidth = false)
  }
}
