/*
 * Reports user steps on the withdrawal point selection screen as Mixpanel events tracked through
 * the held Context. The screen view sets its page name after toOrderpipeEvent and marks a
 * page-view interaction. Point selection and confirmation send click events marked as click
 * interactions, with no page name set.
 */
package com.dornero.pickuppoint.presentation.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.toOrderpipeEvent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class PickupPointEventTrackerImpl(private val context: Context) : PickupPointEventTracker {

    override fun onScreenViewed() {
        val event = MixpanelEvent2.EventBuilder.forEvent("View Page")
        val orderpipeEvent = event
            .toOrderpipeEvent()
            .pageName2("Withdrawal point selection")
            .pageViewInteraction()
        orderpipeEvent.track(context)
    }

    override fun onPointSelected() {
        val event = MixpanelEvent2.EventBuilder.clickEvent("Withdrawal Delivery Here")
        val orderpipeEvent = event.toOrderpipeEvent().clickInteraction()
        orderpipeEvent.track(context)
    }

    override fun onConfirmClicked() {
        val event = MixpanelEvent2.EventBuilder.clickEvent("Withdrawal Search")
        val orderpipeEvent = event.toOrderpipeEvent().clickInteraction()
        orderpipeEvent.track(context)
    }
}
