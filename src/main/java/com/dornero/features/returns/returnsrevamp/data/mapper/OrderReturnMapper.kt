/*
 * Turns a raw order record into the domain order. Missing fields get fixed defaults, each item
 * goes through the product mapper, and the last return-demand date is parsed only when it is
 * present.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.model.OrderData
import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder
import com.garrinia.core.utils.DateUtils2

class OrderReturnMapper(
    private val revampProductMapper: ProductMapper
) {
    /**
     * A missing id becomes -1 and missing items become an empty list. Items are mapped without an
     * index, so each product's inProgressProductId stays null.
     */
    fun mapOrder(orderReturnData: OrderData) =
        RevampOrder(
            id = orderReturnData.id ?: -1,
            hasAlreadyAReturnDemand = orderReturnData.hasAlreadyAReturnDemand ?: false,
            products = orderReturnData.items?.map(revampProductMapper::toDomainProduct) ?: emptyList(),
            lastReturnDemandDate = orderReturnData.lastReturnDemandDate?.let {
                DateUtils2.parseDateStrict(it, DATE_FORMAT)
            }
        )

    companion object {
        // Millisecond pattern with no zone part.
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    }
}
