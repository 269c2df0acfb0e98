/*
 * Converts domain products into the selectable products of an order. It also derives the line that
 * a product adds to a return demand. The demand manager calls `toReturnProductInfo` each time a
 * product's return details change.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Product2
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.ProductPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductInfoPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnReasonTypeFrontPresentation

class ProductMapper(
    private val shippedProductsMapper: ShippedProductsMapper,
    private val returnProductDetailMapper: ReturnDetailMapper
) {

    fun toPresentation(product: Product2): ProductPresentation {
        return ProductPresentation(
            id = product.id,
            inProgressProductId = product.inProgressProductId,
            orderDetailId = product.orderDetailId,
            familyId = product.familyId,
            operationCode = product.operationCode,
            operationId = product.operationId,
            operationName = product.operationName,
            thumbnailUrl = product.thumbnailUrl,
            quantity = product.quantity,
            quantityEligibleToReturn = product.quantityEligibleToReturn,
            price = product.price,
            retailPrice = product.retailPrice,
            shortName = product.shortName,
            fullName = product.fullName,
            shippedProductsPresentation = shippedProductsMapper.toPresentation(product.shippedProducts),
            returnProductDetails = product.returnProductDetails?.let { returnProductDetailMapper.toPresentation(it) },
            returnInProcess = product.returnProductDetails != null
        )
    }

    /**
     * Without details the line has quantity 0 and no reason. With details holding quantity 2 and
     * id 7, the line has quantity 2 and reason type id 7. Order detail and product ids always come
     * from the product.
     */
    fun toReturnProductInfo(product: ProductPresentation): ReturnProductInfoPresentation =
        ReturnProductInfoPresentation(
            quantity = product.returnProductDetails?.quantity ?: 0,
            returnReasonTypeFrontPresentation = product.returnProductDetails?.let {
                ReturnReasonTypeFrontPresentation(it.id)
            },
            orderDetailId = product.orderDetailId,
            productId = product.id
        )
}
