/*
 * Builds the body for the return possibilities request by converting each revamp product info into
 * its data form, keeping the list order.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnPossibilitiesBodyParamData
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnProductInfoMapper as RevampReturnProductInfoMapper

/**
 * The revamp ReturnProductInfoMapper is imported under an alias because this package has its own
 * class of that name. An empty input list gives an empty returnProducts.
 */
class ReturnPossibilitiesMapper(
    private val revampReturnProductInfoMapper: RevampReturnProductInfoMapper
) {
    fun toReturnPossibilitiesBodyParam(
        revampReturnProductsInfo: List<RevampReturnProductInfo>
    ): ReturnPossibilitiesBodyParamData =
        ReturnPossibilitiesBodyParamData(
            returnProducts = revampReturnProductsInfo.map { revampReturnProductInfo ->
                revampReturnProductInfoMapper.toReturnProductInfoData(revampReturnProductInfo)
            }
        )
}
