package com.garrinia.analytics.base.eventbus.events

/**
 * Product page view event; omitted fields default to empty or zero.
 */
data class ViewProductPageEvent(
    val operationCode: String = "",
    val operationId: Int = 0,
    val productFamilyId: Int = 0,
    val price: Double = 0.0,
) : AnalyticsEvent
