/*
 * Sends Mixpanel events for the frozen-cart screen: one page view and two clicks. Each event
 * carries the shared orderpipe properties and is tracked with the stored Context.
 */
package com.dornero.cart.interaction.tracker

import android.content.Context
import com.dornero.cart.interaction.ext.addOrderpipeProperties
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class FrozenCartTracker(val context: Context) : FrozenCartEventsTracker {

    override fun trackFrozenCartView() {
        MixpanelEvent2.EventBuilder.forEvent("View Page")
            .pageName2("Frozen Cart")
            .addOrderpipeProperties()
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Dismiss and click send the same Click event with the same properties, so only their click
     * names tell them apart: here Frozen Proceed To Payment, and Frozen Discard Payment in
     * trackFrozenCartClick.
     */
    override fun trackFrozenCartDismiss() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .addOrderpipeProperties()
            .clickName("Frozen Proceed To Payment")
            .clickInteraction()
            .track(context)
    }

    override fun trackFrozenCartClick() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .addOrderpipeProperties()
            .clickName("Frozen Discard Payment")
            .clickInteraction()
            .track(context)
    }
}
