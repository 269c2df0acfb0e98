/*
 * Converts home domain models into the media-template and product-detail types used elsewhere.
 * toMediaTemplate copies one template onto a new MediaTemplate, and mapMediaTemplates applies it
 * to each list of a keyed map. toProductDetails flattens a SimpleOperation into ProductDetailData.
 * It nests the delivery fields in ProductDeliveryData and builds the media settings with
 * mapMediaTemplates.
 */
package com.garrinia.features.home.presentation.mapper

import com.garrinia.features.home.domain.model.MediaTemplate2
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.MediaTemplate

/**
 * A new MediaTemplate is created and filled by property assignment; inside with, width, height,
 * url and ext are read from mediaTemplate.
 */
fun toMediaTemplate(mediaTemplate: MediaTemplate2) = with(mediaTemplate) {
  MediaTemplate().also {
    it.width = width
    it.height = height
    it.url = url
    it.ext = ext
  }
}

/**
 * Keys are kept, and each list is converted element by element in its order and wrapped in a new
 * ArrayList. An empty list gives an empty ArrayList.
 */
fun mapMediaTemplates(mediaTemplates : Map<String, List<MediaTemplate2>>): Map<String, ArrayList<MediaTemplate>> =
  mediaTemplates.mapValues { (_, value) ->
    val videoMediaTemplateDataList = value.map(::toMediaTemplate)
    ArrayList(videoMediaTemplateDataList.toList())
  }

/**
 * Several fields are renamed on the way: operationName to operationFullName,
 * relayPackageAvailability to hasDeliveryPriceRelayPackage, isAutoPlay to enabled, and isPreopened
 * to isPreopening. A null mediaTemplates becomes an empty map.
 */
fun SimpleOperation.toProductDetails() = ProductDetailData(
  operationId = operationId,
  operationCode = operationCode,
  operationTemplate = operationTemplate,
  operationEndDate = operationEndDate,
  operationFullName = operationName,
  operationCategory = operationCategory,
  operationOpeningTimeOfDay = openingTimeOfDay,
  operationSaleSector = saleSector,
  operationSaleSubSector = saleSubSector,
  operationLogo = logoUrl,
  isQueueStockActive = isQueueStockActive,
  isVbiExtern =  isVBIExtern,
  isBrandAlert = isBrandAlert,
  hasDeliveryPriceRelayPackage = relayPackageAvailability,
  isEligibleDiscountPrice = isEligibleDiscountPrice,
  isDEEE = isDEEE,
  sizeChartUrl = sizeChartUrl,
  deliveryInfo = ProductDeliveryData(
    shippingCostIncluded = shippingCostIncluded,
    flatPriceTTC = flatPriceTTC,
    isDeliveryPriceTSMT = isDeliveryPriceTSMT,
    isDeliveryPricePackage = isDeliveryPricePackage,
    shippingCostRelayPackage = shippingCostRelayPackage,
    showMemberDeliveryDate = showMemberDeliveryDate,
    beginDelivery = beginDelivery,
    endDelivery = endDelivery,
  ),
  mediaConfig = ProductMediaTemplates(
    enabled = isAutoPlay,
    mediaTemplatesByKey = mediaTemplates?.let(::mapMediaTemplates) ?: emptyMap(),
  ),
  isPreopening = isPreopened,
)
