package com.dornero.orderpipe.common.ext

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent.EventBuilder

/**
 * Property keys must match the names expected by the tracking dashboard exactly.
 */
fun EventBuilder.setErrorName(name: String): EventBuilder = property("Error name", name)

/**
 * Adds the fixed funnel properties every orderpipe event carries.
 */
fun EventBuilder.withFunnelDefaults(): EventBuilder = property("Funnel Type", "Classic")
    .property("Orderpipe Version", "New")
    .property("Orderpipe Test Eligible", true)

fun EventBuilder.setRedirectionPage(page: String) = property("Redirection Page", page)
