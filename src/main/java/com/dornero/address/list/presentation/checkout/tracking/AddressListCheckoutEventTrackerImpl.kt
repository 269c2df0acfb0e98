/*
 * Reports Address List checkout interactions to Mixpanel: one page-view event and four click
 * events, each built with MixpanelEvent2.EventBuilder, converted with toOrderpipeEvent and sent
 * with the injected context. The methods keep no state, so they can be called in any order and
 * repeated.
 */
package com.dornero.address.list.presentation.checkout.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.dornero.orderpipe.common.ext.toOrderpipeEvent

internal class AddressListCheckoutEventTrackerImpl(
    private val context: Context
) : AddressListCheckoutEventTracker {
    /**
     * This is the only event here that sets a page name and uses the page-view interaction instead
     * of the click interaction.
     */
    override fun trackPageView() {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .toOrderpipeEvent()
            .pageName2("Address List")
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Click labels go to clickEvent instead of forEvent, and no page name is attached.
     */
    override fun trackWithdrawalPointClick() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Address List Withdrawal Point")
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }

    override fun trackDeliverHereClick() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Address List Deliver Here")
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }

    override fun trackAddAddressClick() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Add Address")
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }

    override fun trackChangeDeliveryAddressClick() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Change Delivery Address")
            .toOrderpipeEvent()
            .clickInteraction()
            .track(context)
    }
}
