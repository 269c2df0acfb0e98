/*
 * Selects a page of one catalog: amount products starting at position start.
 */
package com.garrinia.marketplace.catalog.repository

data class ProductsRequest(
    val catalog: CatalogRequest,
    val page: Page,
) {
    data class Page(
        val start: Int,
        val amount: Int,
    )
}
