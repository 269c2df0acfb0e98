/*
 * Sends two error events to Mixpanel for the Address List page, both named "Orderpipe Error" and
 * differing only in the action attached after conversion with toOrderpipeEvent. Each call builds
 * and tracks a fresh event with the injected context and keeps no state.
 */
package com.dornero.address.list.presentation.checkout.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.dornero.orderpipe.common.ext.toOrderpipeEvent
import com.dornero.orderpipe.common.ext.withAction

internal class AddressListCheckoutErrorEventTrackerImpl(
    private val context: Context
) : AddressListCheckoutErrorEventTracker {
    override fun trackDisplayError() {
        MixpanelEvent2.EventBuilder
            .forEvent("Orderpipe Error")
            .pageName2("Address List")
            .toOrderpipeEvent()
            .withAction("Display")
            .track(context)
    }

    override fun trackDeliverError() {
        MixpanelEvent2.EventBuilder
            .forEvent("Orderpipe Error")
            .pageName2("Address List")
            .toOrderpipeEvent()
            .withAction("Deliver")
            .track(context)
    }
}
