/*
 * Pairs a catalog request with the response it got as one record.
 */
package com.garrinia.marketplace.catalog.repository

import androidx.annotation.Keep

@Keep
data class CatalogCacheModel(
    val catalogRequest: CatalogRequest,
    val catalogResponse: CatalogResponse
)
