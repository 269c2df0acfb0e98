/*
 * Pairs a catalog request with the GetProductsResult it returned; @Keep keeps it through
 * shrinking.
 */
package com.garrinia.marketplace.catalog.repository

import androidx.annotation.Keep
import com.garrinia.marketplace.ws.result.GetProductsResult

@Keep
data class RawResponseCacheModel(
    val catalogRequest: CatalogRequest,
    val rawResponse: GetProductsResult
)
