/*
 * Converts a user's per-product return selection from presentation to domain form, delegating the
 * optional reason to ReturnReasonTypeFrontMapper.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnProductInfo
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductInfoPresentation

class ReturnProductInfoMapper(private val returnReasonTypeFrontMapper: ReturnReasonTypeFrontMapper) {

    /**
     * The presentation quantity becomes quantityToReturn. A null reason stays null, because the
     * reason mapper is called only when a reason is set.
     */
    fun toDomain(returnProductInfoPresentation: ReturnProductInfoPresentation): ReturnProductInfo =
        ReturnProductInfo(
            quantityToReturn = returnProductInfoPresentation.quantity,
            returnReasonTypeFront = returnProductInfoPresentation.returnReasonTypeFrontPresentation?.let { returnReasonTypeFrontMapper.toDomain(it) },
            orderDetailId = returnProductInfoPresentation.orderDetailId,
            productId = returnProductInfoPresentation.productId
        )
}
