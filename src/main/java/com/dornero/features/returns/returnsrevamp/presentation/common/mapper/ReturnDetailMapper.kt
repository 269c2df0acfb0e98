/*
 * Maps a domain ReturnProductDetail to its presentation form, keeping the quantity and carrying
 * the return reason id as the presentation id.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnProductDetail
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation

internal class ReturnDetailMapper {
    fun toPresentation(returnDetail: ReturnProductDetail) =
        RevampReturnProductDetailPresentation(
            quantity = returnDetail.quantity,
            id = returnDetail.returnReasonId
        )
}
