/*
 * Wraps a category and its expanded flag as a home list row whose id is the category id.
 */
package com.garrinia.marketplace.home.model

import com.garrinia.marketplace.home.WsHomeCategory

internal class CategoryListItem constructor(val category: WsHomeCategory, val expanded: Boolean) : HomeListElement {

    override val itemId: Long
        get() = category.id.toLong()

    override val itemViewType: Int
        get() = 1
}
