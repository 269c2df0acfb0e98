package com.garrinia.features.catalog.adapter.element

import com.garrinia.features.catalog.CatalogItemId
import com.garrinia.features.catalog.CatalogViewType
import com.garrinia.features.catalog.marketinginsert.MarketingInsertUiModel

/**
 * The item id and view type are fixed constants, so every insert element shares the same id and
 * adapter view type.
 */
data class InsertCatalogElement(val marketingInsert: MarketingInsertUiModel) : CatalogElement {
    override val itemId: Long
        get() = CatalogItemId.ITEM_ID_INSERT.itemId
    override val viewType: Int
        get() = CatalogViewType.VIEW_TYPE_MARKETING_INSERT.viewType
}
