/*
 * Maps a domain return product detail to its presentation, copying quantity and placing
 * returnReasonId in the presentation's id. Any other presentation fields keep their defaults.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnProductDetail
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation

class ReturnDetailMapper {

    fun toPresentation(returnDetail: ReturnProductDetail): ReturnProductDetailPresentation =
        ReturnProductDetailPresentation(
            quantity = returnDetail.quantity,
            id = returnDetail.returnReasonId
        )
}
