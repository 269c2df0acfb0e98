/*
 * Builds the operation-info parameters from an Operation by position and converts the id to Long.
 * A null tag, story, trailer or external URL becomes an empty string, and a missing operation
 * detail means not preopening. The remaining numeric arguments are fixed constants, not values
 * read from the operation.
 */
package com.garrinia.features.search.sales

import com.dornero.router.features.homeui.operationinfo.OperationInfoParams
import com.garrinia.ws.model.Operation

object OperationInfoMapper {
    fun toOperationInfo(operation: Operation): OperationInfoParams {
        return OperationInfoParams(
            operation.id.toLong(),
            operation.manualBanner,
            operation.bannerImage,
            0,
            operation.xitiTag.orEmpty(),
            operation.operationCode,
            operation.fullName,
            operation.isCurrent,
            operation.operationDetail?.isPreopening ?: false,
            -1,
            operation.beginDate,
            operation.endDate,
            operation.storyTelling.orEmpty(),
            operation.isBrandAlert,
            operation.isPif,
            operation.siteTrailer.orEmpty(),
            operation.logo,
            operation.ambianceUrl,
            -1,
            -1,
            operation.externalDestinationURL.orEmpty(),
            1
        )
    }
}
