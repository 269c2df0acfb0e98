/*
 * Models the states of a product list as a closed set: Idle and Loading carry nothing, Error
 * carries its throwable, and the other four each carry catalog items with a column count.
 */
package com.dornero.catalog.presentation.mapper

import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem

sealed class ProductsState {
    object Idle : ProductsState()
    object Loading : ProductsState()
    data class Error(val error: Throwable) : ProductsState()
    data class NewData(val data: List<CatalogItem>, val columnCount: SpanCount) : ProductsState()
    data class Refresh(val data: List<CatalogItem>, val columnCount: SpanCount) : ProductsState()
    data class NewProductsLoading(val data: List<CatalogItem>, val columnCount: SpanCount) : ProductsState()
    data class FullProducts(val data: List<CatalogItem>, val columnCount: SpanCount) : ProductsState()
}
