/*
 * Maps a sales flow type to deep-link router parameters with numeric catalog or product ids.
 */
package com.garrinia.business.operations

import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.flashsales.SalesFlowType.CatalogFlow
import com.dornero.router.features.flashsales.SalesFlowType.ProductFlow
import com.garrinia.features.product.base.route.FPDeepLinkRouterActivityParameter

class FlashSalesRouteMapper {
    fun toRoute(
        salesFlowType: SalesFlowType,
        operationId: Int,
        source: String
    ): FPDeepLinkRouterActivityParameter {
        // At most one cast succeeds, so the other id stays -1: a CatalogFlow with catalogId "42"
        // gives catalogId 42 and productId -1, while a non-numeric id or another flow type gives
        // -1.
        val catalogFlowType = salesFlowType as? CatalogFlow
        val productFlowType = salesFlowType as? ProductFlow
        val catalogId = catalogFlowType?.catalogId.parseIntOrMinusOne()
        val productId = productFlowType?.productId.parseIntOrMinusOne()

        return FPDeepLinkRouterActivityParameter(operationId, catalogId, productId, source)
    }

    private fun String?.parseIntOrMinusOne(): Int {
        return this?.toIntOrNull() ?: -1
    }
}
