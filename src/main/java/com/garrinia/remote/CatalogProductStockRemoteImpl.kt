/*
 * Answers product stock lookups by passing the product id straight to the stock service and
 * returning its Single unchanged, with no caching or mapping.
 */
package com.garrinia.remote

import com.garrinia.ws.result.product.GetStockByProductResult
import com.garrinia.ws.service.CatalogProductStockService

import io.reactivex.Single

internal class CatalogProductStockRemoteImpl internal constructor(private val service: CatalogProductStockService) : CatalogProductStockRemoteStore {
    override fun getStockByProduct(productId: Int): Single<GetStockByProductResult> {
        return service.getStockByProduct(productId)
    }
}
