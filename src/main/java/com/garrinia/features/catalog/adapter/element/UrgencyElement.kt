package com.garrinia.features.catalog.adapter.element

import com.garrinia.features.catalog.CatalogItemId
import com.garrinia.features.catalog.CatalogViewType

/**
 * The stock urgency row, holding the stock code ("HALF", "FEW", "LAST"...) that it shows.
 */
data class UrgencyElement(val stockDisplayVariation: String) : CatalogElement {
    override fun getItemId(): Long = CatalogItemId.ITEM_ID_URGENCY.itemId
    override fun getViewType(): Int = CatalogViewType.VIEW_TYPE_URGENCY.viewType
}
