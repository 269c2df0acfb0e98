/*
 * Lists subcategory capsules with stable ids, colored with the theme's colorPrimary unless a
 * caller supplies a color. The adapter passes itself to each holder as the click listener and
 * forwards clicks to its listener field, so updateSubCategories can swap the listener without
 * rebuilding holders. Each update diffs the old and new lists by id and by equality before
 * dispatching changes.
 */
package com.garrinia.features.home.ui.singlehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.features.home.presentation.model.SubCategoryView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.listener.SubCategoriesClickListener
import com.garrinia.features.home.ui.singlehome.viewholder.SubCategoryViewHolder2

class SubCategoriesAdapter(
    private val context: Context,
    private var listener: SubCategoriesClickListener,
    private var subCategories: List<SubCategoryView> = emptyList()
) : RecyclerView.Adapter<SubCategoryViewHolder2>(), SubCategoriesClickListener {

    /**
     * The inflater is only created when the first holder is made.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    /**
     * Read once from the theme when the adapter is built; updateSubCategories replaces it only
     * with a non-null color.
     */
    private var primaryColor = context.getColorFromAttr(R.attr.colorPrimary)

    init {
        setHasStableIds(true)
    }

    /**
     * Reads listener at click time, so clicks from existing holders go to the most recently
     * supplied listener.
     */
    override fun onSubCategoryClick(subCategory: SubCategoryView) {
        listener.onSubCategoryClick(subCategory)
    }

    /**
     * It gets the total count of subcategories
     */
    override fun getItemCount(): Int = subCategories.size

    /**
     * It gets the subcategory id
     */
    override fun getItemId(position: Int): Long = subCategories[position].id.toLong()

    private val inflater by inflaterLazy

    /**
     * It binds the subcategory
     */
    override fun onBindViewHolder(holder: SubCategoryViewHolder2, position: Int) {
        holder.bind(subCategories[position])
    }

    /**
     * It creates the ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder2 {
        val view = inflater.inflate(R.layout.item_subcategory_capsule, parent, false)
        // The color is handed over when the holder is created, so a later color change reaches
        // only holders created after it.
        return SubCategoryViewHolder2(
            view,
            this,
            primaryColor
        )
    }

    /**
     * It updates the list of subcategories
     */
    fun updateSubCategories(
        subCategories: List<SubCategoryView>,
        color: Int?,
        listener: SubCategoriesClickListener
    ) {
        this.listener = listener
        color?.let { this.primaryColor = it }
        // The diff must capture the old list before the field is reassigned, and changes are
        // dispatched afterwards so the adapter already reports the new size.
        val daCallback = SubCategoryDiffCallback(this.subCategories, subCategories)
        val diffResult = DiffUtil.calculateDiff(daCallback)
        this.subCategories = subCategories
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * It gets the different between two subcategories lists
     */
    class SubCategoryDiffCallback(
        private val oldItems: List<SubCategoryView>,
        private val newItems: List<SubCategoryView>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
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
