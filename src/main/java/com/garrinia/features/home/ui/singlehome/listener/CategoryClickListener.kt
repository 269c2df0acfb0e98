package com.garrinia.features.home.ui.singlehome.listener

import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.BannerModuleView

/**
 * A tap on a category banner (carousel or tag) of a category module. Written from its callers
 * (CategoryAdapterDelegate, TagCategoriesDelegate, the category view holders, SingleHomeFragment).
 */
interface CategoryClickListener {
    fun onCategoryClick(categoryBanner: BannerItem, categoryModule: BannerModuleView)
}
