/*
 * Shows one subcategory as a capsule whose accent color is set once at creation and stays fixed
 * for the holder's lifetime. Each bind sets the capsule text and selected state, and replaces the
 * item click listener so it reports the subcategory just bound.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.features.home.presentation.model.SubCategoryView
import com.garrinia.features.home.ui.singlehome.listener.SubCategoriesClickListener
import com.garrinia.ui.widget.CapsuleView

class SubCategoryViewHolder2(view: View, val listener: SubCategoriesClickListener, @ColorInt private val accentColor: Int) : RecyclerView.ViewHolder(view) {
    private val capsuleView: CapsuleView = view.findViewById<CapsuleView>(R.id.capsule).apply {
        setAccentColor(accentColor)
    }

    fun bind(subCategory: SubCategoryView) {
        capsuleView.text = subCategory.name
        capsuleView.isSelected = subCategory.isSelected
        itemView.setOnClickListener { listener.onSubCategoryClick(subCategory) }
    }
}
