/*
 * Wraps the operation web services and adds the site and subsite ids fixed at construction to each
 * request that needs them. getOperations and getCustomOperations also pass
 * Category.getSumIdOfAllCategories, computed again on each call. enterOperation sends only the
 * operation id, while the marketplace call takes a string operation id plus the site ids. Each
 * method returns the service's Single unchanged.
 */
package com.garrinia.datasource

import com.garrinia.model.Category
import com.garrinia.ws.result.EnterMkpOperationResult
import com.garrinia.ws.result.operation.EnterOperationResult
import com.garrinia.ws.result.operation.GetCustomOperationsResult
import com.garrinia.ws.result.operation.GetOperationsResult
import com.garrinia.ws.service.CatalogDataRetrofitService
import com.garrinia.ws.service.OperationService
import io.reactivex.Single

class OperationDataSource(
    private val operationService: OperationService,
    private val catalogDataRetrofitService: CatalogDataRetrofitService,
    private val siteId: Int,
    private val subSiteId: Int
) {

    fun getOperations(): Single<GetOperationsResult> {
        return operationService.getOperations(siteId, Category.getSumIdOfAllCategories(), subSiteId)
    }

    fun getCustomOperations(): Single<GetCustomOperationsResult> {
        return catalogDataRetrofitService.getCustomOperations(siteId, Category.getSumIdOfAllCategories())
    }

    fun enterOperation(operationId: Int): Single<EnterOperationResult> {
        return catalogDataRetrofitService.enterOperation(operationId)
    }

    fun enterMarketplaceOperation(marketplaceId: Int, operationId: String): Single<EnterMkpOperationResult> {
        return catalogDataRetrofitService.enterMarketplaceOperation(marketplaceId, operationId, siteId, subSiteId)
    }
}
