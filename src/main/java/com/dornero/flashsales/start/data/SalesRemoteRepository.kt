/*
 * Implements SalesRepository by passing the sale id straight to SalesApi and returning its Single
 * unchanged, with no caching or mapping.
 */
package com.dornero.flashsales.start.data

import com.dornero.flashsales.core.entity.Sales
import com.dornero.flashsales.start.domain.repository.SalesRepository
import io.reactivex.Single

internal class SalesRemoteRepository(private val salesApi: SalesApi) : SalesRepository {

    override fun loadSales(saleId: String): Single<Sales> = salesApi.getSales(saleId)
}
