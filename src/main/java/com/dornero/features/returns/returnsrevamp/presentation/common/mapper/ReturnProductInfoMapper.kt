/*
 * Converts the per-product return choice made on screen into the domain RevampReturnProductInfo
 * that goes into a return declaration.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

class ReturnProductInfoMapper(
    private val revampReturnReasonTypeFrontMapper: RevampReturnReasonTypeMapper
) {
    fun toDomain(revampReturnProductInfoPresentation: RevampReturnProductInfoPresentation): RevampReturnProductInfo {
        return with(revampReturnProductInfoPresentation) {
            // Quantity, order detail id and product id copy across unchanged. The reason type goes
            // through RevampReturnReasonTypeMapper only when present, so a product with no chosen
            // reason keeps a null reason.
            RevampReturnProductInfo(
                quantityToReturn = quantity,
                returnReasonType =
                revampReturnReasonTypeFrontPresentation?.let { revampReturnReasonTypeFrontMapper.toDomain(it) },
                orderDetailId = orderDetailId,
                productId = productId
            )
        }
    }
}
