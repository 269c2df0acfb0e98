/*
 * Flat value holder for one sale operation: identifiers, sector codes, opening and delivery info,
 * pricing and shipping flags, and media templates grouped by string key.
 */
package com.garrinia.features.home.domain.model

/**
 * Every field is read-only except isAutoPlay, and changing it changes equals and hashCode, so a
 * copy stored in a set or used as a map key stops matching.
 */
data class SimpleOperation(
    val operationCode: String,
    val saleSector: Int?,
    val saleSubSector: Int?,
    val openingTimeOfDay: Int,
    val operationId: Int,
    val operationEndDate: String,
    val operationName: String,
    val operationCategory: Int,
    val logoUrl: String,
    val operationTemplate: Int,
    val isQueueStockActive: Boolean,
    val isVBIExtern: Boolean,
    val isBrandAlert: Boolean,
    val relayPackageAvailability: Boolean,
    val isEligibleDiscountPrice: Boolean,
    val isDEEE: Boolean,
    val sizeChartUrl: String,
    val shippingCostIncluded: Boolean,
    val flatPriceTTC: Float,
    val isDeliveryPriceTSMT: Boolean,
    val isDeliveryPricePackage: Boolean,
    val shippingCostRelayPackage: Float?,
    val showMemberDeliveryDate: Boolean,
    val beginDelivery: String,
    val endDelivery: String,
    var isAutoPlay: Boolean,
    val mediaTemplates: Map<String, List<MediaTemplate2>>?,
    val isPreopened: Boolean
)
