package com.dornero.orderpipe.common.view.addtocartbanner.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelManager.MixpanelEvent
import com.dornero.orderpipe.common.ext.orderpipeProperties
import com.dornero.orderpipe.common.ext.withClick

class AddToCartErrorTracker(private val context: Context) {
    /**
     * Sends the "Orderpipe Error" tracking event on the add to cart feedback page.
     */
    fun trackOrderpipeError() {
        // The event is sent as a page view but also carries a "Go To Cart" click, so both the page
        // name and click name reach tracking.
        MixpanelEvent.forEvent2("Orderpipe Error")
            .pageName2("Feedback Add To Cart")
            .orderpipeProperties()
            .withClick("Go To Cart")
            .pageView()
            .track(context)
    }
}
