package com.garrinia.analytics.base.eventbus.events

/**
 * @param operationCode Operation code
 * @param operationId Operation's ID
 * @param productId Product's ID
 * @param productName Product's name
 * @param price Product price
 * @param numberItems Number of items
 */
data class CompleteClassicAddToCartEvent(
    val operationCode: String,
    val operationId: Int,
    val productId: Int,
    val productName: String,
    val price: Double,
    val numberItems: Int,
) : AnalyticsEvent
