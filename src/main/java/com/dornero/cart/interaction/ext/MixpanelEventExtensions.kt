/*
 * Adds the three fixed orderpipe properties shared by the frozen-cart tracking events to an event
 * builder.
 */
package com.dornero.cart.interaction.ext

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

fun MixpanelEvent2.EventBuilder.addOrderpipeProperties(): MixpanelEvent2.EventBuilder =
    putProperty("Funnel Type", "Classic")
    .putProperty("Orderpipe Version", "New")
    .putProperty("Orderpipe Test Eligible", true)
