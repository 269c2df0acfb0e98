package com.garrinia.analytics.base.eventbus.events

/**
 * Create a new CompletedPurchaseEvent.
 *
 * @param products       The product ids.
 * @param operationCodes The operation codes.
 * @param operationIds   The operation ids.
 * @param numCartItems   The total number of items in the cart.
 * @param cartTotal      The total price of the cart.
 */
data class CompletedPurchaseEvent(
    val products: List<Int>,
    val operationCodes: List<String>,
    val operationIds: List<Int>,
    val numCartItems: Int,
    val cartTotal: Float,
) : AnalyticsEvent
