/*
 * Converts a web-service Operation into the product screen's ProductDetailData, with private
 * helpers building the delivery and media sub-models from the operation's detail. JvmName exposes
 * these functions to Java under the class name OperationMappers.
 */
@file:JvmName("OperationMappers")

package com.garrinia.features.product

import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.OperationDetail

/**
 * Maps the detail's autoplay flag to enabled and passes the media template map on unchanged.
 */
private fun toMediaConfig(operationDetail: OperationDetail) =
    with(operationDetail) {
        ProductMediaTemplates(
            enabled = autoplay,
            mediaTemplatesByKey = mediaTemplates
        )
    }

/**
 * Copies the delivery and shipping fields one to one; nothing is derived here.
 */
private fun toDeliveryInfo(operationDetail: OperationDetail) =
    with(operationDetail) {
        ProductDeliveryData(
            shippingCostIncluded = shippingCostIncluded,
            flatPriceTTC = flatPriceTTC,
            isDeliveryPriceTSMT = isDeliveryPriceTSMT,
            isDeliveryPricePackage = isDeliveryPricePackage,
            shippingCostRelayPackage = shippingCostRelayPackage,
            showMemberDeliveryDate = showMemberDeliveryDate,
            beginDelivery = beginDelivery,
            endDelivery = endDelivery
        )
    }

/**
 * Most fields are copied directly. hasDeliveryPriceRelayPackage is derived: it is true for any
 * non-null relay-package shipping cost and false when that cost or the whole detail is null. The
 * delivery and media sub-models come from the helpers above.
 */
fun Operation.toOperationModel() =
    ProductDetailData(
        operationId = id,
        operationCode = operationCode,
        operationTemplate = getOperationTemplate(),
        operationEndDate = endDate,
        operationFullName = fullName,
        operationCategory = category,
        operationOpeningTimeOfDay = openingTimeOfDay,
        operationSaleSector = operationDetail?.saleSector,
        operationSaleSubSector = operationDetail?.saleSubSector,
        operationLogo = logo,
        isQueueStockActive = isQueueStockActive,
        isVbiExtern = isVBIExtern,
        isBrandAlert = isBrandAlert,
        hasDeliveryPriceRelayPackage = operationDetail?.shippingCostRelayPackage != null,
        isEligibleDiscountPrice = isEligibleDiscountPrice,
        isDEEE = operationDetail.isDEEE,
        sizeChartUrl = operationDetail.sizeChartUrl,
        deliveryInfo = toDeliveryInfo(operationDetail),
        mediaConfig = toMediaConfig(operationDetail),
        isPreopening = operationDetail.isPreopening
    )
