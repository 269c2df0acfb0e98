/*
 * Implements the repository by handing each catalog-tree request straight to the network API, with
 * no caching or mapping.
 */
package com.dornero.flashsales.home.data

import com.dornero.flashsales.home.domain.entity.CatalogTree
import com.dornero.flashsales.home.domain.repository.SalesHomeRepository
import io.reactivex.Single

class SalesHomeRepositoryImpl(
    private val api: SalesHomeApi
) : SalesHomeRepository {

    override fun getCatalogTree(saleId: String): Single<CatalogTree> = api.getCatalogTree(saleId)
}
