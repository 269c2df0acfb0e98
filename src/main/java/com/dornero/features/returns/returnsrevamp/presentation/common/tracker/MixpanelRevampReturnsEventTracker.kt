/*
 * Sends each returns-flow click or page view to Mixpanel through MixpanelEvent2.EventBuilder, with
 * one method per event. Every method starts with forEvent, adds a click name and/or a page name
 * plus optional properties, picks the click or page-view interaction, and ends with
 * track(context). Methods that take productsReasonsTrackFormatted or shipmentMethod put those
 * strings, unchanged, under the "Return Reason" and "Shipment" properties. The formatting of those
 * strings happens in the caller, RevampReturnsTrackerManager with ReturnsTrackFormatter, not here.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * The context is the only state; it is kept for the tracker's lifetime and handed to every track
 * call.
 */
class MixpanelRevampReturnsEventTracker(private val context: Context) : RevampReturnsEventTracker {

    override fun trackConfirmationMoreInfoClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Confirmation More Information")
            .pageName2("Return Confirmation Page")
            .clickInteraction()
            .track(context)
    }

    override fun trackTermsAndConditionsView() {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .clickName("Return Terms And Conditions")
            .pageViewInteraction()
            .track(context)
    }

    override fun trackBackToMyOrdersClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Back To My Orders")
            .clickInteraction()
            .track(context)
    }

    override fun trackValidationMoreInfoClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Validation More Information")
            .clickInteraction()
            .track(context)
    }

    override fun trackChangeReasonClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Change Reason")
            .clickInteraction()
            .track(context)
    }

    /**
     * This page view sets a page name and no click name, unlike the terms-and-conditions view
     * above, which sets only a click name.
     */
    override fun trackSelectionPageView() {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .pageName2("Return Selection Page")
            .pageViewInteraction()
            .track(context)
    }

    override fun trackDownloadTicketClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Download Ticket")
            .pageName2("Return Confirmation Page")
            .clickInteraction()
            .track(context)
    }

    override fun trackReasonPageView() {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .pageName2("Return Reason Page")
            .pageViewInteraction()
            .track(context)
    }

    /**
     * The string arrives already joined as "id: description" by the tracker manager, from a single
     * reason id and its description.
     */
    override fun trackReasonValidationClick(productsReasonsTrackFormatted: String) {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Validate Reason")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .clickInteraction()
            .track(context)
    }

    override fun trackSelectionValidationClick(productsReasonsTrackFormatted: String) {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Selection Validation")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .clickInteraction()
            .track(context)
    }

    /**
     * The shipment label is an empty string when the caller had no HomePickup or DropPoint method,
     * so the property is still attached but blank.
     */
    override fun trackConfirmRequestClick(
        productsReasonsTrackFormatted: String,
        shipmentMethod: String,
    ) {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .clickName("Return Confirm Request ")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .putProperty("Shipment", shipmentMethod)
            .clickInteraction()
            .track(context)
    }

    override fun trackConfirmationPageView(
        productsReasonsTrackFormatted: String,
        shipmentMethod: String,
    ) {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .pageName2("Return Confirmation Page")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .putProperty("Shipment", shipmentMethod)
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Receives the same two formatted strings as the confirmation page view, so both events carry
     * matching property values for the same inputs.
     */
    override fun trackValidationPageView(
        productsReasonsTrackFormatted: String,
        shipmentMethod: String,
    ) {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .clickName("Return Validation Page")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .putProperty("Shipment", shipmentMethod)
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Attaches only the reasons property; no shipment property is sent with this event.
     */
    override fun trackShipmentValidationPageView(productsReasonsTrackFormatted: String) {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .clickName("Return Shipment Validation")
            .putProperty("Return Reason", productsReasonsTrackFormatted)
            .pageViewInteraction()
            .track(context)
    }
}
