/*
 * Domain entry point for loading a sale's catalog tree. It passes the sale id to the repository
 * unchanged and returns the repository's Single as is.
 */
package com.dornero.flashsales.home.domain

import com.dornero.flashsales.home.domain.entity.CatalogTree
import com.dornero.flashsales.home.domain.repository.SalesHomeRepository
import io.reactivex.Single

class SalesHomeUseCase(private val repository: SalesHomeRepository) {

    fun getCatalogTree(saleId: String): Single<CatalogTree> = repository.getCatalogTree(saleId)

}
