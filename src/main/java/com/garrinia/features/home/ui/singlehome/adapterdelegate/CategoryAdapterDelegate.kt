/*
 * Binds the home list's category carousel module to its view holder, handing it the category click
 * listener given at construction. It claims only CarouselCategoryModuleView items and relies on
 * that in the unchecked casts when binding. Two items count as the same only when they are equal.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.CarouselCategoryModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener
import com.garrinia.features.home.ui.singlehome.viewholder.CategoryCarouselViewHolder

internal class CategoryAdapterDelegate(private val listener: CategoryClickListener) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int =
        HomeModuleType.CAROUSEL_CATEGORIES.layoutRes

    /**
     * Compares with equals, so whether an updated carousel is seen as the same item depends on how
     * CarouselCategoryModuleView defines equality.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = oldItem == newItem

    override fun isForViewType(item: DisplayableItem): Boolean = item is CarouselCategoryModuleView

    /**
     * Both casts assume isForViewType filtered the item and onCreateViewHolder created the holder;
     * otherwise they throw ClassCastException.
     */
    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as CategoryCarouselViewHolder).bind(item as CarouselCategoryModuleView, listener)
        holder.itemView.applyPadding(isFullWidth = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryCarouselViewHolder =
            CategoryCarouselViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_categories_carousel, parent, false))
}
