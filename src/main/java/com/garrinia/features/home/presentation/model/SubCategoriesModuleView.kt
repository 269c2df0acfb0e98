package com.garrinia.features.home.presentation.model

/**
 * The row of sub-category capsules at the top of a home, drawn in the home's colour.
 */
data class SubCategoriesModuleView(
    val categoryId: Long,
    val categoryColor: Int?,
    var subCategories: List<SubCategoryView>
) : ModuleView() {

    override val id: Long
        get() = categoryId

    override val header: ModuleHeaderView?
        get() = null

    override val itemId: Long
        get() = categoryId
}
