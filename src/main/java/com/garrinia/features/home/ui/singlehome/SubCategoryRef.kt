package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards a selected subcategory index to selectSubCategory using only the first argument.
 */
internal class SubCategoryRef(private val receiver: SingleHomeViewModel) : (Int) -> Unit {
    // The second parameter of onSubCategorySelected keeps its default value
    override fun invoke(p1: Int) = receiver.selectSubCategory(p1)
}
