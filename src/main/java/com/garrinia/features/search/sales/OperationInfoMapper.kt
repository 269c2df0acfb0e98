package com.garrinia.features.search.sales

import com.dornero.router.features.homeui.operationinfo.OperationInfoParams
import com.garrinia.ws.model.Operation

object OperationInfoMapper {
    /**
     * The unnamed arguments are positional, so their order must match the OperationInfoParams
     * constructor.
     */
    fun toOperationInfo(operation: Operation): OperationInfoParams {
        return OperationInfoParams(
            operationId = operation.id,
            isManualBanner = operation.manualBanner,
            bannerImageUrl = operation.bannerImage,
            0,
            tag = operation.xitiTag.orEmpty(),
            operationCode = operation.operationCode,
            operationName = operation.fullName,
            isCurrentOperation = operation.isCurrent,
            isPreopening = operation.operationDetail?.isPreopening ?: false,
            -1,
            beginDate = operation.beginDate,
            endDate = operation.endDate,
            storytelling = operation.storyTelling.orEmpty(),
            isBrandAlert = operation.isBrandAlert,
            isPifOperation = operation.isPif,
            siteTrailer = operation.siteTrailer.orEmpty(),
            logoUrl = operation.logo,
            ambianceUrl = operation.ambianceUrl,
            -1,
            -1,
            externalURL = operation.externalDestinationURL.orEmpty(),
            1
        )
    }
}
