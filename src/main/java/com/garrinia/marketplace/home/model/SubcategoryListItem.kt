/*
 * Wraps a subcategory as a home list row whose id is the subcategory id widened to Long.
 */
package com.garrinia.marketplace.home.model

import com.garrinia.marketplace.home.WsHomeSubcategory

internal class SubcategoryListItem constructor(val subcategory: WsHomeSubcategory) : HomeListElement {

    override val itemId: Long
        get() = subcategory.id.toLong()

    override val itemViewType: Int
        get() = 3
}
