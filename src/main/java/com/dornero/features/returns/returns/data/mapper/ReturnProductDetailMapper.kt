/*
 * Maps a product's return detail from the data model to the domain model, using 0 for a missing
 * quantity and 0L for a missing returnReasonId.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnProductDetailData
import com.dornero.features.returns.returns.domain.model.ReturnProductDetail

internal class ReturnProductDetailMapper {

    fun toReturnProductDetail(returnDetail: ReturnProductDetailData): ReturnProductDetail =
        ReturnProductDetail(
            quantity = returnDetail.quantity ?: 0,
            returnReasonId = returnDetail.returnReasonId ?: 0L
        )
}
