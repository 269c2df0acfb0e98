/*
 * Turns an order from the data layer into the domain order, filling in absent fields and splitting
 * each product into separate returnable items. The products go through toProductItems, which calls
 * ProductDataMapper once for each item it emits.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.OrderData
import com.dornero.features.returns.returns.data.model.ProductData
import com.dornero.features.returns.returns.domain.model.Order2
import com.dornero.features.returns.returns.domain.model.Product2
import com.garrinia.core.utils.DateUtils2

internal class OrderReturnMapper(
    private val productMapper: ProductDataMapper,
) {

    fun toDomain(orderReturnData: OrderData): Order2 {
        // A missing id becomes 0 and a missing flag becomes false; the date is parsed with the
        // strict pattern only when it is present.
        return Order2(
            id = orderReturnData.id ?: 0,
            hasAlreadyAReturnDemand = orderReturnData.hasAlreadyAReturnDemand ?: false,
            items = toProductItems(orderReturnData.items),
            lastReturnDemandDate = orderReturnData.lastReturnDemandDate?.let {
                DateUtils2.parseDateStrict(
                    it,
                    LAST_RETURN_DEMAND_DATE_PATTERN
                )
            }
        )
    }

    /**
     * A product with an eligible quantity above 0 yields one item with id 0 and no return details.
     * Each of its return details then yields one item with ids 1, 2 and so on; for example,
     * eligible 2 plus two details gives ids 0, 1 and 2. The index restarts for each product, so
     * ids repeat across products, and null input gives an empty list.
     */
    fun toProductItems(productsData: List<ProductData>?): List<Product2> {
        val items = mutableListOf<Product2>()

        productsData?.forEach { productData ->
            var index = 0

            productData.quantityEligibleToReturn?.takeIf { it > 0 }?.let {
                items.add(productMapper.toProduct(productData = productData.copy(quantity = it, returnDetails = null), inProgressProductId = index))
            }

            productData.returnDetails?.forEach { returnDetail ->
                val item = productData.copy(quantity = returnDetail.quantity, returnDetails = listOf(returnDetail))
                items.add(productMapper.toProduct(productData = item, inProgressProductId = ++index))
            }
        }

        return items.toList()
    }

    companion object {
        private const val LAST_RETURN_DEMAND_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    }
}
