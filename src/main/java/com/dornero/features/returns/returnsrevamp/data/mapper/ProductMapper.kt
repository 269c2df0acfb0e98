/*
 * Converts one raw product record into the domain product. Each missing numeric field becomes
 * zero, each missing text field becomes an empty string, and shipping info is handed to the
 * shipped-products mapper. The result never carries return details; those are set later by other
 * code.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.mapper.ShippedProductsMapper
import com.dornero.features.returns.returns.data.model.ProductData
import com.dornero.features.returns.returns.domain.model.Product2

class ProductMapper(
    private val shippedProductsMapper: ShippedProductsMapper
) {
    @Suppress("LongParameterList")
    fun toDomainProduct(productData: ProductData, productIndex: Int? = null) =
        Product2(
            id = productData.id ?: 0,
            inProgressProductId = productIndex,
            orderDetailId = productData.orderDetailId ?: 0,
            familyId = productData.familyId ?: 0,
            operationCode = productData.operationCode ?: "",
            operationId = productData.operationId ?: 0,
            operationName = productData.operationName ?: "",
            thumbnailUrl = productData.thumbnailUrl ?: "",
            quantity = productData.quantity ?: 0,
            quantityEligibleToReturn = productData.quantityEligibleToReturn ?: 0,
            price = productData.price ?: 0F,
            retailPrice = productData.retailPrice ?: 0F,
            shortName = productData.shortName ?: "",
            fullName = productData.fullName ?: "",
            shippedProducts = shippedProductsMapper.mapShippedProducts(productData.shippingInfo),
            returnProductDetails = null
        )
}
