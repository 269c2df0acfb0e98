/*
 * Displays the one-day carousel for OneDayModuleView items and lets outside code pause and resume
 * it. A WeakReference remembers the holder most recently attached to the window, so the delegate
 * does not keep a detached view alive; attaching a holder refreshes and records it, and recycling
 * unbinds it. stopCarousel and startCarousel then unbind or refresh only that remembered holder.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.adapter.OneDayCarouselAdapter
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.viewholder.OneDayCarouselViewHolder
import java.lang.ref.WeakReference

/**
 * Delegate handling the display of the one day list.
 * The attached view holder is kept weakly so its carousel can be stopped and restarted.
 * @see [OneDayCarouselViewHolder]
 * @see [OneDayCarouselAdapter]
 */
internal class OneDayListDelegate(private val listener: OneDayCarouselAdapter.OneDayClickListener) : AdapterDelegate<DisplayableItem> {

  override fun getItemViewType() = HomeModuleType.ONE_DAY.layoutRes

  /**
   * Each attach replaces the remembered holder, so with several one-day holders only the last
   * attached one is driven by stopCarousel and startCarousel.
   */
  override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
    val oneDayCarousel = viewHolder as? OneDayCarouselViewHolder
    if (oneDayCarousel != null) {
      viewHolderRef = WeakReference(oneDayCarousel)
      oneDayCarousel.refresh()
    }
  }

  override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder){
    // A holder of another type yields null here; the identity check below then also clears a
    // reference whose holder has already been garbage collected.
    val oneDayCarousel = viewHolder as? OneDayCarouselViewHolder
    oneDayCarousel?.unbind()
    // The reference is cleared when the remembered holder is recycled, so stop and start do nothing until the next attach.
    if (viewHolderRef?.get() === oneDayCarousel) viewHolderRef = null
  }

  override fun onCreateViewHolder(parent: ViewGroup): OneDayCarouselViewHolder {
    val view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.layout_one_day_list,
        parent,
        false
    )
    return OneDayCarouselViewHolder(view)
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

  override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
    (holder as OneDayCarouselViewHolder).bindModule(module as OneDayModuleView, listener)
    holder.itemView.applyPadding(isFullWidth = false)
  }

  private var viewHolderRef: WeakReference<OneDayCarouselViewHolder>? = null

  /**
   * Does nothing when no holder is remembered or it has been garbage collected; the same holds for
   * startCarousel.
   */
  fun stopCarousel() {
    viewHolderRef?.get()?.unbind()
  }

  fun startCarousel() {
    viewHolderRef?.get()?.refresh()
  }
}
