package com.garrinia.features.home.remote.mapper

import com.garrinia.features.home.domain.model.MediaTemplate2
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Operation

/**
 * The keys are kept as they are, and each list keeps its order while its templates are converted
 * one by one.
 */
fun mapMediaTemplates(map: Map<String, List<MediaTemplate>>): Map<String, List<MediaTemplate2>> =
    map.mapValues {
        it.value.map { toMediaTemplate(it) }.toList()
    }

fun toMediaTemplate(template: MediaTemplate) = MediaTemplate2(
    width = template.width,
    height = template.height,
    url = template.url,
    ext = template.ext
)

/**
 * The sector, sub-sector and media templates are read through safe calls on operationDetail, and a
 * missing detail gives an empty template map; the other detail fields are read directly.
 */
fun Operation.toOperationModel(): SimpleOperation {
    return SimpleOperation(
        operationCode = operationCode,
        saleSector = operationDetail?.saleSector,
        saleSubSector = operationDetail?.saleSubSector,
        openingTimeOfDay = openingTimeOfDay,
        operationId = id,
        operationEndDate = endDate,
        operationName = fullName,
        operationCategory = category,
        logoUrl = logo,
        operationTemplate = operationTemplate,
        isQueueStockActive = isQueueStockActive,
        isVBIExtern = isVBIExtern,
        isBrandAlert = isBrandAlert,
        relayPackageAvailability = operationDetail.shippingCostRelayPackage != null,
        isEligibleDiscountPrice = isEligibleDiscountPrice,
        isDEEE = operationDetail.isDEEE,
        sizeChartUrl = operationDetail.sizeChartUrl,
        shippingCostIncluded = operationDetail.shippingCostIncluded,
        flatPriceTTC = operationDetail.flatPriceTTC,
        isDeliveryPriceTSMT = operationDetail.isDeliveryPriceTSMT,
        isDeliveryPricePackage = operationDetail.isDeliveryPricePackage,
        shippingCostRelayPackage = operationDetail.shippingCostRelayPackage,
        showMemberDeliveryDate = operationDetail.showMemberDeliveryDate,
        beginDelivery = operationDetail.beginDelivery,
        endDelivery = operationDetail.endDelivery,
        isAutoPlay = operationDetail.autoplay,
        mediaTemplates = operationDetail?.let { operationDetail ->
            mapMediaTemplates(operationDetail.mediaTemplates)
        } ?: emptyMap(),
        isPreopened = operationDetail.isPreopening
    )
}
