package com.garrinia.marketplace.home.model

/**
 * A row of the home list. The view type has to be one that CategoriesAdapter can create.
 */
interface HomeListElement {
    val itemId: Long

    /**
     * @return the item view type
     */
    val itemViewType: Int
}
