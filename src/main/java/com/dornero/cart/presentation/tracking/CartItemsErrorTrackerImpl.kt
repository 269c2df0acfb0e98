/*
 * Sends Mixpanel error events for cart items: every public method starts from the same "Orderpipe
 * Error" event on "Cart Page" with funnel defaults, adds its own action label, and tracks it
 * through the held context.
 */
package com.dornero.cart.presentation.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.withAction
import com.dornero.orderpipe.common.ext.withFunnelDefaults
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class CartItemsErrorTrackerImpl(private val context: Context) : CartItemsErrorTracker {

    override fun trackLessQuantity() {
        buildCartItemsErrorEvent().withAction("Less quantity").track(context)
    }

    override fun trackDisplay() {
        buildCartItemsErrorEvent().withAction("Display").track(context)
    }

    override fun trackDelete() {
        buildCartItemsErrorEvent().withAction("Delete").track(context)
    }

    override fun trackEdit() {
        buildCartItemsErrorEvent().withAction("Edit").track(context)
    }

    override fun trackMoreQuantity() {
        buildCartItemsErrorEvent().withAction("More quantity").track(context)
    }

    /**
     * Returns a new builder on each call, so one method's action label never leaks into another
     * event.
     */
    private fun buildCartItemsErrorEvent() = MixpanelEvent2.EventBuilder.forEvent("Orderpipe Error")
        .pageName2("Cart Page")
        .withFunnelDefaults()
}
