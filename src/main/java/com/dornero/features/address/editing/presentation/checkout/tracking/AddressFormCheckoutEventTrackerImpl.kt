/*
 * Reports checkout address-form actions to Mixpanel through the held Context. Two methods send
 * click events named after buttons, and two send a "View Page" event for a page name. Each chain
 * starts from the builder, passes through toOrderpipeEvent, adds the interaction type and ends in
 * track. Unlike the error tracker, page is set here after toOrderpipeEvent rather than before it.
 */
package com.dornero.features.address.editing.presentation.checkout.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.toOrderpipeEvent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class AddressFormCheckoutEventTrackerImpl(private val context: Context) :
    AddressFormCheckoutEventTracker {
    /**
     * Records a click on the "Validate FTB Address" button rather than a page view event.
     */
    override fun trackFormViewed() {
        MixpanelEvent2.EventBuilder.clickEvent(VALIDATE_BUTTON)
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }

    override fun trackFormSubmitted() {
        MixpanelEvent2.EventBuilder.clickEvent(VALIDATE_ADDRESS_BUTTON)
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }

    /**
     * Records a page view of the "Add a New Address" page; trackFormCancelled builds the same
     * event and differs only in the page name.
     */
    override fun trackAddressSelected() {
        MixpanelEvent2.EventBuilder.forEvent(VIEW_PAGE)
            .toOrderpipeEvent()
            .page(ADD_NEW_ADDRESS_PAGE_NAME)
            .pageViewInteraction()
            .track(context)
    }

    override fun trackFormCancelled() {
        MixpanelEvent2.EventBuilder.forEvent(VIEW_PAGE)
            .toOrderpipeEvent()
            .page(FTB_NEW_ADDRESS_PAGE_NAME)
            .pageViewInteraction()
            .track(context)
    }

    private companion object {
        // Button Names
        const val VALIDATE_BUTTON = "Validate FTB Address"
        const val VALIDATE_ADDRESS_BUTTON = "Validate my Address"

        // Events
        const val VIEW_PAGE = "View Page"

        // Page Name
        const val FTB_NEW_ADDRESS_PAGE_NAME = "Add a FTB Address"
        const val ADD_NEW_ADDRESS_PAGE_NAME = "Add a New Address"
    }
}
