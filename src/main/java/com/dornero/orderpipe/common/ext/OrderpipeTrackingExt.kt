/*
 * Adds fixed-name Mixpanel properties to an EventBuilder. Each function returns the builder from
 * putProperty, so calls can be chained.
 */
package com.dornero.orderpipe.common.ext

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

fun EventBuilder.setErrorName(name: String): EventBuilder = putProperty("Error name", name)

/**
 * Always sets the same three constant funnel values.
 */
fun EventBuilder.withFunnelDefaults(): EventBuilder = putProperty("Funnel Type", "Classic")
    .putProperty("Orderpipe Version", "New")
    .putProperty("Orderpipe Test Eligible", true)

fun EventBuilder.setRedirectionPage(page: String) = putProperty("Redirection Page", page)
