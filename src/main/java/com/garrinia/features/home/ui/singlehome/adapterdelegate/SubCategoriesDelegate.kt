/*
 * Shows a row of subcategory capsules: the delegate claims SubCategoriesModuleView items, inflates
 * the capsules layout into a SubCategoryViewHolder, and hands binding and click handling to that
 * holder together with the shared SubCategoriesClickListener. Item spacing with padding is
 * reapplied on each bind.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.SubCategoriesModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.listener.SubCategoriesClickListener
import com.garrinia.features.home.ui.singlehome.viewholder.SubCategoryViewHolder

/** AdapterDelegate that displays [SubCategoriesModuleView] */
class SubCategoriesDelegate(
    private val listener: SubCategoriesClickListener,
) : AdapterDelegate<DisplayableItem> {
    override fun getItemViewType(): Int =
        HomeModuleType.SUB_CATEGORIES.layoutRes

    /**
     * Identity looks only at the subCategories lists: two modules with equal lists count as the
     * same item even if other fields differ.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        // If either side is another item type the safe cast yields null and the check returns
        // false, so a pair such as a SubCategoriesModuleView and a TagCategoryModuleView is never
        // the same item.
        val oldSubCategories = (oldItem as? SubCategoriesModuleView)?.subCategories ?: return false
        val newSubCategories = (newItem as? SubCategoriesModuleView)?.subCategories ?: return false
        return oldSubCategories == newSubCategories
    }

    override fun isForViewType(item: DisplayableItem) = item is SubCategoriesModuleView

    override fun onBindViewHolder(
        item: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as SubCategoryViewHolder).bind(item as SubCategoriesModuleView, listener)

        ListItemHelper.applyItemSpacing(holder.itemView, shouldHavePadding = true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SubCategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subcategory_capsules, parent, false)
        // The listener is given to the holder here and again on every bind.
        return SubCategoryViewHolder(view, listener)
    }
}
