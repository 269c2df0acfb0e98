package com.garrinia.analytics.base.eventbus.events

/**
 * Cart page view event, with item count and cart total.
 */
data class ViewCartPageEvent(
    val numCartItems: Int,
    val cartTotal: Float,
) : AnalyticsEvent
