/*
 * Builds the outgoing request data for one product being returned from its domain info. Quantity
 * and ids are copied as they are, and the chosen reason is reduced to its id.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnProductInfoData
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo

class ReturnProductInfoMapper(
    private val returnReasonTypeFrontMapper: ReturnReasonTypeMapper
) {

    fun toReturnProductInfoData(revampReturnProductInfo: RevampReturnProductInfo) =
        ReturnProductInfoData(
            quantity = revampReturnProductInfo.quantityToReturn,
            returnReason = revampReturnProductInfo.returnReasonType?.let {
                returnReasonTypeFrontMapper.toReturnReasonTypeFrontData(
                    it
                )
            },
            orderDetailId = revampReturnProductInfo.orderDetailId,
            productId = revampReturnProductInfo.productId
        )
}
