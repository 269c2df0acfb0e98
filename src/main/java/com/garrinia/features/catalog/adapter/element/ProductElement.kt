package com.garrinia.features.catalog.adapter.element

import com.garrinia.features.catalog.CatalogViewType
import com.garrinia.ws.model.ProductFamily

/**
 * A product family of the catalog. Its item id is the family's id, so each product row keeps a
 * stable id of its own; a family with stock status 0 (out of stock) takes the unavailable view type.
 */
data class ProductElement(val productFamily: ProductFamily) : CatalogElement {
    override fun getItemId(): Long = productFamily.id.toLong()
    override fun getViewType(): Int =
        if (productFamily.stockStatus == 0) CatalogViewType.VIEW_TYPE_PRODUCT_UNAVAILABLE.viewType
        else CatalogViewType.VIEW_TYPE_PRODUCT.viewType
}
