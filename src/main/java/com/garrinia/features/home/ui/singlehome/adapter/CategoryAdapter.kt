package com.garrinia.features.home.ui.singlehome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.CarouselCategoryBannerView
import com.garrinia.features.home.presentation.model.CarouselCategoryModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.viewholder.CategoryViewHolder

class CategoryAdapter(
    private val inflater: LayoutInflater,
    private var categories: List<CarouselCategoryBannerView> = listOf()
) : RecyclerView.Adapter<CategoryViewHolder>() {

    // No-op until an actual listener is set
    private var onCategoryClick: (BannerItem) -> Unit = {}

    init {
        setHasStableIds(true)
    }

    /**
     * It gets the total count of categories
     */
    override fun getItemCount(): Int = categories.size

    /**
     * It gets the id of the existing category
     */
    override fun getItemId(position: Int): Long {
        // The id must be unique per category, or stable ids would make RecyclerView confuse rows.
        return categories[position].id.toLong()
    }

    /**
     * To know if a category is located on the last item of the list
     */
    internal fun isLastPosition(position: Int): Boolean = position == itemCount - 1

    /**
     * It binds the View Holder
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], isLastPosition(position), onCategoryClick)
    }

    /**
     * It creates the View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = inflater.inflate(R.layout.item_category_carousel, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * It updates the list of categories
     */
    fun updateCategories(item: CarouselCategoryModuleView, listener: (BannerItem) -> Unit) {
        // The listener is replaced before dispatch, so rows rebound by this update receive the new
        // callback.
        onCategoryClick = listener
        val categoryDiff = CategoryDiffCallback(categories, item.banners)
        val diffResult = DiffUtil.calculateDiff(categoryDiff)
        // The list is swapped after the diff is computed but before dispatching, so notified
        // positions match the new contents.
        categories = item.banners
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * To know the difference between two list of categories
     */
    internal class CategoryDiffCallback(
        private val oldItems: List<CarouselCategoryBannerView>,
        private val newItems: List<CarouselCategoryBannerView>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the id alone; equal ids with different fields count as a change, not as
            // a move or insert.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
