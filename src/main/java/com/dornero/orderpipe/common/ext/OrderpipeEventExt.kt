package com.dornero.orderpipe.common.ext

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Marks an event as one of the order pipe: it carries the fixed funnel properties every orderpipe
 * event carries.
 */
fun MixpanelEvent2.EventBuilder.toOrderpipeEvent(): MixpanelEvent2.EventBuilder = putProperty("Funnel Type", "Classic")
    .putProperty("Orderpipe Version", "New")
    .putProperty("Orderpipe Test Eligible", true)

fun MixpanelEvent2.EventBuilder.withAction(action: String): MixpanelEvent2.EventBuilder = action(action)
