/*
 * Maps products both ways for the return screen. toProductPresentation turns a domain Product2
 * into a displayable product with a formatted price, shipped products and any return detail.
 * toProductInfo turns that presentation into the per-product return choice, which
 * ReturnProductInfoMapper later converts for the declaration.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Product2
import com.dornero.features.returns.returns.presentation.common.mapper.ShippedProductsMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront

internal class ReturnProductMapper(
    private val shippedProductsMapper: ShippedProductsMapper,
    private val revampReturnProductDetailMapper: ReturnDetailMapper,
    private val currencyFormatter: CurrencyFormatter
) {
    /**
     * Most fields copy across unchanged, and shipped products go through ShippedProductsMapper. A
     * null return detail stays null, and formattedPrice is the price passed through
     * CurrencyFormatter, kept next to the raw price.
     */
    fun toProductPresentation(product: Product2) =
        with(product) {
            RevampProductPresentation(
                id = id,
                orderDetailId = orderDetailId,
                familyId = familyId,
                operationCode = operationCode,
                operationId = operationId,
                operationName = operationName,
                thumbnailUrl = thumbnailUrl,
                quantity = quantity,
                quantityEligibleToReturn = quantityEligibleToReturn,
                price = price,
                retailPrice = retailPrice,
                shortName = shortName,
                fullName = fullName,
                shippedProductsPresentation = shippedProductsMapper.toPresentation(shippedProducts),
                revampReturnProductDetails =
                returnProductDetails?.let { revampReturnProductDetailMapper.toPresentation(it) },
                formattedPrice = currencyFormatter.format(product.price)
            )
        }

    /**
     * With return details, the quantity, reason id and reason value come from them. Without, the
     * product still gets an entry with quantity 0 and no reason. Either way each product yields
     * exactly one info that keeps its order detail id and product id.
     */
    fun toProductInfo(revampProduct: RevampProductPresentation): RevampReturnProductInfoPresentation {
        return revampProduct.revampReturnProductDetails?.let { details ->
            RevampReturnProductInfoPresentation(
                quantity = details.quantity,
                revampReturnReasonTypeFrontPresentation = RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation(
                    id = details.id,
                    value = details.value
                ),
                orderDetailId = revampProduct.orderDetailId,
                productId = revampProduct.id
            )
        } ?: RevampReturnProductInfoPresentation(
            quantity = 0,
            revampReturnReasonTypeFrontPresentation = null,
            orderDetailId = revampProduct.orderDetailId,
            productId = revampProduct.id
        )
    }
}
