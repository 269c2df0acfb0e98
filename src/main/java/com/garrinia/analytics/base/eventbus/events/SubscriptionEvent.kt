package com.garrinia.analytics.base.eventbus.events

/**
 * Subscription event for the bus, holding the CRM segment and method.
 */
data class SubscriptionEvent(
    val crmSegment: Int,
    val method: String,
) : AnalyticsEvent
