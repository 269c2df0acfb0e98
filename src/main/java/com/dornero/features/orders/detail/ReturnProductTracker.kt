/*
 * Sends a Mixpanel "Click" interaction named "Return Product" through the OrderDetailTracking
 * interface, using the context given at construction.
 */
package com.dornero.features.orders.detail

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class ReturnProductTracker(val context: Context) : OrderDetailTracking {

    override fun track() =
        buildTracking().track(context)

    private fun buildTracking() = MixpanelEvent2.EventBuilder.forEvent("Click")
        .clickName("Return Product")
        .clickInteraction()
}
