/*
 * Turns a ProductData payload into the domain Product2. Each missing value becomes 0, 0.0f or an
 * empty string, and shipping and return details go to their own mappers.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ProductData
import com.dornero.features.returns.returns.domain.model.Product2

internal class ProductDataMapper(
    private val shippedProductsMapper: ShippedProductsMapper,
    private val returnProductDetailMapper: ReturnProductDetailMapper,
) {

    /**
     * inProgressProductId comes from the caller rather than the payload, and it stays nullable.
     */
    fun toProduct(productData: ProductData, inProgressProductId: Int?): Product2 {
        return productData.run {
            // Only the first returnDetails entry is kept, so a null or empty list gives a null
            // returnProductDetails. shippingInfo is passed to mapShippedProducts unchanged.
            Product2(
                id = id ?: 0,
                inProgressProductId = inProgressProductId,
                orderDetailId = orderDetailId ?: 0,
                familyId = familyId ?: 0,
                operationCode = operationCode.orEmpty(),
                operationId = operationId ?: 0,
                operationName = operationName.orEmpty(),
                thumbnailUrl = thumbnailUrl.orEmpty(),
                quantity = quantity ?: 0,
                quantityEligibleToReturn = quantityEligibleToReturn ?: 0,
                price = price ?: 0.0f,
                retailPrice = retailPrice ?: 0.0f,
                shortName = shortName.orEmpty(),
                fullName = fullName.orEmpty(),
                shippedProducts = shippedProductsMapper.mapShippedProducts(shippingInfo),
                returnProductDetails = returnDetails?.firstOrNull()?.let { returnProductDetailMapper.toReturnProductDetail(it) }
            )
        }
    }
}
