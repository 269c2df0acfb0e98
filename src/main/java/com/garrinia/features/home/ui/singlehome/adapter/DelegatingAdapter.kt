/*
 * Drives a mixed list of displayable items by handing view creation, binding and attach/detach
 * events to an AdapterDelegateManager keyed by view type. As a ListAdapter it diffs each submitted
 * list with DiffItemCallback, which matches items by itemId plus runtime class and asks the
 * manager about contents. Besides the adapter callbacks, it flags items in a visible range, starts
 * or stops the one-day carousel delegate, and finds a module header's position by module id.
 */
package com.garrinia.features.home.ui.singlehome.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.ModuleHeaderView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.adapterdelegate.OneDayListDelegate

class DelegatingAdapter(
    private val delegateManager: AdapterDelegateManager<DisplayableItem>
) : ListAdapter<DisplayableItem, RecyclerView.ViewHolder>(DiffItemCallback(delegateManager)) {

    override fun getItemId(position: Int): Long = getItem(position).itemId

    /**
     * The manager maps the item to the view type that onCreateViewHolder later passes back to it.
     */
    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(getItem(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(getItem(position), position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this is a full bind; otherwise only the first payload is passed on and
        // any others are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            delegateManager.onBindViewHolderWithPayloads(
                getItem(position),
                position,
                holder,
                payloads.first()
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegateManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegateManager.onViewRecycled(holder)
    }

    fun markRangeVisible(start: Int, end: Int) {
        // At here, we should NOT check if position changed.
        if (start < 0 || start > end) return
        if (start > end) return
        // Both ends are inclusive, so start 2 and end 4 visits items 2, 3 and 4; the flags are set
        // on the items directly and no change is dispatched.
        for (i in start..end) {
            (currentList[i] as? SubmoduleView.HighlightSubmoduleView)?.run {
                if (!isVisible) isVisible = true
            }
            (currentList[i] as? HighlightModuleView)?.run {
                if (!isSelected) isSelected = true
            }
        }
    }

    /**
     * Looks up the delegate registered for layout_one_day_list and starts its carousel; nothing
     * happens if that delegate is not a OneDayListDelegate.
     */
    fun refreshDelegate() {
        (delegateManager.getDelegate(R.layout.layout_one_day_list) as? OneDayListDelegate)?.startCarousel()
    }

    fun resetDelegate() {
        (delegateManager.getDelegate(R.layout.layout_one_day_list) as? OneDayListDelegate)?.stopCarousel()
    }

    /**
     *  Search a position on the list of Displayables Items
     */
    fun findPositionById(id: Long): Int {
        // A linear scan that returns the index of the first ModuleHeaderView whose moduleId
        // matches, or -1 when none does.
        currentList.forEachIndexed { index: Int, displayableItem: DisplayableItem ->
            if (displayableItem is ModuleHeaderView && displayableItem.moduleId == id) return index
        }
        return -1
    }

    internal class DiffItemCallback(private val delegateManager: AdapterDelegateManager<DisplayableItem>) :
        DiffUtil.ItemCallback<DisplayableItem>() {
        override fun areItemsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            // Comparing the class too keeps two items of different types that share an itemId, say
            // 5, from being treated as the same row.
            return newItem.itemId == oldItem.itemId && newItem.javaClass == oldItem.javaClass
        }

        override fun areContentsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            return delegateManager.areItemsTheSame(newItem, oldItem)
        }
    }
}
