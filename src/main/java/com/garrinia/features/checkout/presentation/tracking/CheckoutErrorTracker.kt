/*
 * Sends one Mixpanel event recording that an order pipeline error was displayed on the checkout
 * page, using the Context passed at construction.
 */
package com.garrinia.features.checkout.presentation.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.dornero.orderpipe.common.ext.withAction
import com.dornero.orderpipe.common.ext.withFunnelDefaults

internal class CheckoutErrorTracker(
    private val context: Context,
) : CheckoutErrorEventTracker {

    /**
     * Takes no details about the error, so every call sends identical event properties.
     */
    override fun trackError() {
        MixpanelEvent2.EventBuilder
            .forEvent("Orderpipe Error")
            .pageName2("Checkout Page")
            .withFunnelDefaults()
            .withAction("Display")
            .track(context)
    }
}
