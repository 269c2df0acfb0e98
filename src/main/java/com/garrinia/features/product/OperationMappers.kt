package com.garrinia.features.product

import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.OperationDetail

/**
 * Copies only the autoplay and template fields from the detail.
 */
private fun toMediaConfig(operationDetail: OperationDetail) =
    with(operationDetail) {
        ProductMediaTemplates(
            autoplay = autoplay,
            mediaTemplates = mediaTemplates
        )
    }

/**
 * Maps detail fields to delivery data, renaming begin and end delivery to the date range fields.
 */
private fun toDeliveryInfo(operationDetail: OperationDetail) =
    with(operationDetail) {
        ProductDeliveryData(
            isShippingCostsIncluded = shippingCostIncluded,
            isFlatRateTTC = flatPriceTTC,
            isDeliveryPriceTSMT = isDeliveryPriceTSMT,
            isDeliveryPricePackage = isDeliveryPricePackage,
            shippingCostRelayPackage = shippingCostRelayPackage,
            showMemberDeliveryDate = showMemberDeliveryDate,
            deliveryDateBegin = beginDelivery,
            deliveryDateEnd = endDelivery
        )
    }

fun Operation.toOperationModel() =
    ProductDetailData(
        id = id,
        operationCode = operationCode,
        operationTemplate = getOperationTemplate(),
        endDate = endDate,
        operationTitle = fullName,
        category = category,
        openingTimeOfDay = openingTimeOfDay,
        saleSector = operationDetail?.saleSector,
        saleSubSector = operationDetail?.saleSubSector,
        operationLogo = logo,
        isQueueStockActive = isQueueStockActive,
        isVbiExtern = isVBIExtern,
        isBrandAlert = isBrandAlert,
        hasDeliveryPriceRelayPackage = operationDetail?.shippingCostRelayPackage != null,
        eligibleDiscountPrice = isEligibleDiscountPrice,
        isDEEE = operationDetail.isDEEE,
        sizeChartUrl = operationDetail.sizeChartUrl,
        deliveryInfo = toDeliveryInfo(operationDetail),
        mediaConfig = toMediaConfig(operationDetail),
        isPreopening = operationDetail.isPreopening
    )
