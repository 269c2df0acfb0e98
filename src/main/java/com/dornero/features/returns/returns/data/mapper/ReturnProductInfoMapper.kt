/*
 * Converts a domain ReturnProductInfo into the ReturnProductInfoData sent in a return demand,
 * writing quantityToReturn as quantity.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnProductInfoData
import com.dornero.features.returns.returns.domain.model.ReturnProductInfo

class ReturnProductInfoMapper(private val returnReasonTypeFrontMapper: ReturnReasonTypeFrontMapper) {
    internal fun toReturnProductInfoData(returnProductInfo: ReturnProductInfo): ReturnProductInfoData {
        return with(returnProductInfo) {
            // A null returnReasonTypeFront stays null; otherwise ReturnReasonTypeFrontMapper
            // converts it. orderDetailId and productId are copied unchanged.
            ReturnProductInfoData(
                quantity = quantityToReturn,
                returnReason = returnReasonTypeFront?.let { returnReasonTypeFrontMapper.toReturnReasonTypeFrontData(it) },
                orderDetailId = orderDetailId,
                productId = productId
            )
        }
    }
}
