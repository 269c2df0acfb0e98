/*
 * Reports the error screen's steps to Mixpanel. Each method builds an "Orderpipe Error" event with
 * page name "Withdrawal Page", converts it with toOrderpipeEvent and tracks it through the held
 * Context. Only the action differs: a failed load sends Display, retry sends Search and dismissal
 * sends Deliver.
 */
package com.dornero.pickuppoint.presentation.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.toOrderpipeEvent
import com.dornero.orderpipe.common.ext.withAction
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class PickupPointErrorEventTrackerImpl(private val context: Context) :
    PickupPointErrorEventTracker {
    override fun onLoadFailed() {
        val event = MixpanelEvent2.EventBuilder.forEvent("Orderpipe Error")
            .pageName2("Withdrawal Page")

        event.toOrderpipeEvent()
            .withAction("Display")
            .track(context)
    }

    override fun onRetryClicked() {
        val event = MixpanelEvent2.EventBuilder.forEvent("Orderpipe Error")
            .pageName2("Withdrawal Page")

        event
            .toOrderpipeEvent()
            .withAction("Search")
            .track(context)
    }

    override fun onDismissed() {
        val event = MixpanelEvent2.EventBuilder.forEvent("Orderpipe Error")
            .pageName2("Withdrawal Page")

        event
            .toOrderpipeEvent()
            .withAction("Deliver")
            .track(context)
    }
}
