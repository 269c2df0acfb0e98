/*
 * Holds a horizontal list of subcategories inside a home list row. The list's layout manager,
 * adapter and horizontal margin are set once when the holder is created. bind then hands the
 * module's subcategories, category colour and click listener to that same SubCategoriesAdapter.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.view.applyHorizontalMargin
import com.garrinia.features.home.presentation.model.SubCategoriesModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.adapter.SubCategoriesAdapter
import com.garrinia.features.home.ui.singlehome.listener.SubCategoriesClickListener
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

class SubCategoryViewHolder(
    view: View,
    listener: SubCategoriesClickListener
) : RecyclerView.ViewHolder(view) {

    private val subcategoryList: RecyclerView = view.findViewById(R.id.subcategory_list)

    init {
        with(itemView) {
            subcategoryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            subcategoryList.adapter = SubCategoriesAdapter(context, listener)
            val listPadding = com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding.getListItemPadding(context)
            // applyHorizontalMargin acts on itemView, the receiver of the with block, so the whole
            // row is inset by the list padding.
            applyHorizontalMargin(listPadding)
        }
    }

    fun bind(
        item: SubCategoriesModuleView,
        listener: SubCategoriesClickListener
    ) {
        (subcategoryList.adapter as SubCategoriesAdapter)
            .updateSubCategories(item.subCategories, item.categoryColor, listener)
    }
}
