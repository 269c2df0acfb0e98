/*
 * Converts web service operation models into the domain SimpleOperation. toOperationModel copies
 * top-level fields directly and reads the rest from the optional operationDetail. The detail's
 * media template map goes through mapMediaTemplates, which converts each template with
 * toMediaTemplate. Format keys and list order are kept.
 */
package com.garrinia.features.home.remote.mapper

import com.garrinia.features.home.domain.model.MediaTemplate2
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Operation

/**
 * Each key keeps its own list, converted entry by entry. An empty map gives an empty map, and an
 * empty list under a key stays empty.
 */
fun mapMediaTemplates(map: Map<String, List<MediaTemplate>>): Map<String, List<MediaTemplate2>> =
    map.mapValues {
        it.value.map { toMediaTemplate(it) }.toList()
    }

/**
 * Width, height, url and ext are copied field for field, with no checks or defaults.
 */
fun toMediaTemplate(template: MediaTemplate) = MediaTemplate2(
    width = template.width,
    height = template.height,
    url = template.url,
    ext = template.ext
)

/**
 * Every detail field is read through a safe call on operationDetail: a missing detail gives false,
 * zero, empty texts, null sectors and an empty template map.
 */
fun Operation.toOperationModel(): SimpleOperation {
    // Fields read straight from Operation, such as the code, id, dates, name and flags, are passed
    // through unchanged. Only the detail fields get fallbacks.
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
        relayPackageAvailability = operationDetail?.shippingCostRelayPackage != null,
        isEligibleDiscountPrice = isEligibleDiscountPrice,
        isDEEE = operationDetail?.isDEEE == true,
        sizeChartUrl = operationDetail?.sizeChartUrl.orEmpty(),
        shippingCostIncluded = operationDetail?.shippingCostIncluded == true,
        flatPriceTTC = operationDetail?.flatPriceTTC ?: 0f,
        isDeliveryPriceTSMT = operationDetail?.isDeliveryPriceTSMT == true,
        isDeliveryPricePackage = operationDetail?.isDeliveryPricePackage == true,
        shippingCostRelayPackage = operationDetail?.shippingCostRelayPackage,
        showMemberDeliveryDate = operationDetail?.showMemberDeliveryDate == true,
        beginDelivery = operationDetail?.beginDelivery.orEmpty(),
        endDelivery = operationDetail?.endDelivery.orEmpty(),
        isAutoPlay = operationDetail?.autoplay == true,
        mediaTemplates = operationDetail?.let { operationDetail ->
            mapMediaTemplates(operationDetail.mediaTemplates)
        } ?: emptyMap(),
        isPreopened = operationDetail?.isPreopening == true
    )
}
