/*
 * Builds a lookup from each product's id to the value of its return reason type.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

class ProductIdMapper {
    fun toIdNameMap(revampProductPresentationList: List<RevampReturnProductInfoPresentation>): Map<Long?, String> {
        // When two infos share a productId, associate keeps the last one. A null productId is
        // still a valid key.
        return revampProductPresentationList.associate {
            it.productId to it.revampReturnReasonTypeFrontPresentation?.value
        }.filterNotNullValues()
    }
}
