package com.dornero.orderpipe.common.view.addtocartbanner.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder as MixpanelEvent
import com.dornero.cart.interaction.ext.addOrderpipeProperties

class AddToCartErrorTracker(private val context: Context) {
    /**
     * Sends the "Orderpipe Error" tracking event on the add to cart feedback page.
     */
    fun trackOrderpipeError() {
        // The event is sent as a page view but also carries a "Go To Cart" click, so both the page
        // name and click name reach tracking.
        MixpanelEvent.forEvent("Orderpipe Error")
            .pageName2("Feedback Add To Cart")
            .addOrderpipeProperties()
            .clickName("Go To Cart")
            .pageViewInteraction()
            .track(context)
    }
}
