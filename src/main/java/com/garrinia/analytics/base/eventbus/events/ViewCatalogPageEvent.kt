package com.garrinia.analytics.base.eventbus.events

/**
 * Catalog page view event, identified by operation code and ID.
 */
data class ViewCatalogPageEvent(
    val operationCode: String,
    val operationId: Int,
) : AnalyticsEvent
