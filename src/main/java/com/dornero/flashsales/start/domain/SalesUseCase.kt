/*
 * Domain entry point for fetching a sale: passes the sale id on to SalesRepository and returns its
 * Single as is.
 */
package com.dornero.flashsales.start.domain

import com.dornero.flashsales.core.entity.Sales
import com.dornero.flashsales.start.domain.repository.SalesRepository
import io.reactivex.Single

internal class SalesUseCase(private val salesRepository: SalesRepository) {

    fun getSalesInfo(saleId: String): Single<Sales> = salesRepository.loadSales(saleId)
}
