/*
 * Login event for the bus, with segment values and whether login was automatic.
 */
package com.garrinia.analytics.base.eventbus.events

data class LoginEvent(
    val crmSegment: Int,
    val nbCompletedPurchase: Int,
    val segmentIdDailyUE: Int,
    val autoLogin: Boolean,
    val method: String,
    val isMixpanelEnabled: Boolean,
) : AnalyticsEvent
