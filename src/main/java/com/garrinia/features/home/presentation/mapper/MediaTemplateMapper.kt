package com.garrinia.features.home.presentation.mapper

import com.garrinia.features.home.domain.model.HomeMediaTemplate
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.MediaTemplate

/**
 * A new MediaTemplate is built on each call. Only width, height, url and ext are copied, so any
 * other field keeps its default.
 */
fun toMediaTemplate(mediaTemplate: HomeMediaTemplate) = with(mediaTemplate) {
  MediaTemplate().also {
    it.width = width
    it.height = height
    it.url = url
    it.ext = ext
  }
}

/**
 * Keys are kept as they are. Each list is mapped in order and wrapped in an ArrayList because the
 * result type requires that concrete list class.
 */
fun mapMediaTemplates(mediaTemplates : Map<String, List<HomeMediaTemplate>>): Map<String, ArrayList<MediaTemplate>> =
  mediaTemplates.mapValues { (_, value) ->
    val videoMediaTemplateDataList = value.map(::toMediaTemplate)
    ArrayList(videoMediaTemplateDataList.toList())
  }

/**
 * Field names differ between the two models; for example operationCategory becomes productBrand
 * and flatPriceTTC becomes shippingCostFlatPrice. A null mediaTemplates map becomes an empty map,
 * so consumers never see null there.
 */
fun SimpleOperation.toProductDetails() = ProductDetailData(
  productId = operationId,
  productOperationId = operationCode,
  productTemplate = operationTemplate,
  productEndDate = operationEndDate,
  productName = operationName,
  productBrand = operationCategory,
  productOpeningTimeOfDay = openingTimeOfDay,
  productSaleSector = saleSector,
  productSaleSubSector = saleSubSector,
  productLogoUrl = logoUrl,
  isQueueStockActive = isQueueStockActive,
  isVbiExtern =  isVbiExtern,
  isBrandAlert = isBrandAlert,
  isRelayPackageAvailable = isRelayPackageAvailable,
  isEligibleDiscountPrice = isEligibleDiscountPrice,
  isDeee = isDeee,
  sizeChartUrl = sizeChartUrl,
  deliveryData = ProductDeliveryData(
    isShippingCostIncluded = isShippingCostIncluded,
    shippingCostFlatPrice = flatPriceTTC,
    isDeliveryTomorrowActive = isDeliveryPriceTsmt,
    isDeliveryPricePackageActive = isDeliveryPricePackage,
    shippingCostRelayPackage = shippingCostRelayPackage,
    isShowMemberDeliveryDate = isShowMemberDeliveryDate,
    mdDeliveryDateBegin = beginDelivery,
    mdDeliveryDateEnd = endDelivery,
  ),
  mediaTemplatesData = ProductMediaTemplates(
    isAutoPlay = isAutoPlay,
    mediaTemplates = mediaTemplates?.let(::mapMediaTemplates) ?: emptyMap(),
  ),
  isProductPreopened = isPreopened,
)
