/*
 * Sends two Mixpanel error events for the checkout address form through the held Context. Both use
 * the "Orderpipe Error" event name and the "Validate" action and differ only in the page name.
 * Each builder chain sets the page, passes through toOrderpipeEvent, adds the action and ends in
 * track.
 */
package com.dornero.features.address.editing.presentation.checkout.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.withAction
import com.dornero.orderpipe.common.ext.toOrderpipeEvent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class AddressFormCheckoutErrorEventTrackerImpl(private val context: Context) : AddressFormCheckoutErrorEventTracker {
    override fun trackError() {
        MixpanelEvent2.EventBuilder.forEvent(ERROR)
            .page(FORM)
            .toOrderpipeEvent()
            .withAction(ACTION)
            .track(context)
    }

    /**
     * Same event and action as trackError; only the page differs, the FTB page name instead of the
     * form page.
     */
    override fun trackErrorDismissed() {
        MixpanelEvent2.EventBuilder.forEvent(ERROR)
            .page(FTB_NEW_ADDRESS_PAGE_NAME)
            .toOrderpipeEvent()
            .withAction(ACTION)
            .track(context)
    }

    private companion object {
        // Errors
        const val ERROR = "Orderpipe Error"
        const val ACTION = "Validate"

        // Page Name
        const val FORM = "Address Form"
        /**
         * Holds the same text as the FTB page constant in the non-error tracker, but each class
         * keeps its own copy.
         */
        const val FTB_NEW_ADDRESS_PAGE_NAME = "Add a FTB Address"
    }
}
