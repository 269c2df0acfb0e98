/*
 * Pairs catalog data with its products; the product list may be null.
 */
package com.garrinia.marketplace.catalog.repository

data class ProductsResponse(
    val catalogResponse: CatalogResponse,
    val products: List<Product>?,
)
