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
    override val operationCode: String,
    override val operationId: Int,
    override val productId: Int,
    val productName: String,
    override val price: Double,
    override val numberItems: Int,
) : BaseAnalyticsEvent()
