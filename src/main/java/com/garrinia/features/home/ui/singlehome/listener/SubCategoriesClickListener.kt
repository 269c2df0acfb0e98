/*
 * Callback that receives the sub-category capsule that was tapped.
 */
package com.garrinia.features.home.ui.singlehome.listener

import com.garrinia.features.home.presentation.model.SubCategoryView

interface SubCategoriesClickListener {
    fun onSubCategoryClick(subCategory: SubCategoryView)
}
