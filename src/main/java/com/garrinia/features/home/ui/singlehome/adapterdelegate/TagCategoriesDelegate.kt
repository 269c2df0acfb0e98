/*
 * Shows tag categories: the delegate claims TagCategoryModuleView items, inflates the categories
 * tag layout into a CategoryTagViewHolder, and passes the item with the CategoryClickListener to
 * that holder's bind, so click handling lives in the holder. Item spacing without padding is
 * reapplied on every bind.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.TagCategoryModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener
import com.garrinia.features.home.ui.singlehome.viewholder.CategoryTagViewHolder

/** AdapterDelegate that displays [TagCategoryModuleView] */
class TagCategoriesDelegate(
    private val listener: CategoryClickListener,
) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int =
        HomeModuleType.TAG_CATEGORIES.layoutRes

    /**
     * Two tag modules count as the same item only when equals holds between them, so any changed
     * field makes them different items.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem) =
        newItem == oldItem

    override fun isForViewType(item: DisplayableItem) = item is TagCategoryModuleView

    override fun onBindViewHolder(
        item: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as CategoryTagViewHolder).bind(item as TagCategoryModuleView, listener)

        // This runs after the holder's bind, so spacing is settled last for each item.
        ListItemHelper.applyItemSpacing(holder.itemView, shouldHavePadding = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryTagViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_categories_tag, parent, false)
        // Unlike the subcategories delegate, the listener reaches this holder only through bind,
        // not through its constructor.
        return CategoryTagViewHolder(view)
    }
}
