/*
 * Wraps a marketing insert UI model as a catalog list element that always reports the same insert
 * item id and the marketing-insert view type.
 */
package com.garrinia.features.catalog.adapter.element

import com.garrinia.features.catalog.CatalogItemId
import com.garrinia.features.catalog.CatalogViewType
import com.garrinia.features.catalog.marketinginsert.MarketingInsertUiModel

data class InsertCatalogElement(val marketingInsert: MarketingInsertUiModel) : CatalogElement {
    override fun getItemId(): Long = CatalogItemId.ITEM_ID_INSERT.itemId
    override fun getViewType(): Int = CatalogViewType.VIEW_TYPE_MARKETING_INSERT.viewType
}
