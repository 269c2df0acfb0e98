/*
 * Declares the tracking calls of the revamp return flow as plain values, so an implementation only
 * has to forward them. Page views and clicks take nothing, while validation, confirmation and
 * shipment events also take the product and reason summary.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker

/**
 * The revamp flow's events, with the products, reasons and shipment already formatted for tracking.
 */
interface RevampReturnsEventTracker {
    fun trackConfirmationMoreInfoClick()
    fun trackTermsAndConditionsView()
    fun trackBackToMyOrdersClick()
    fun trackValidationMoreInfoClick()
    fun trackChangeReasonClick()
    fun trackSelectionPageView()
    fun trackDownloadTicketClick()
    fun trackReasonPageView()
    fun trackReasonValidationClick(productsReasonsTrackFormatted: String)
    fun trackSelectionValidationClick(productsReasonsTrackFormatted: String)
    /**
     * Each of the three methods that take a shipment method takes it as a string beside the
     * product summary, so the caller has to turn its chosen method into text before calling.
     */
    fun trackConfirmRequestClick(productsReasonsTrackFormatted: String, shipmentMethod: String)
    fun trackConfirmationPageView(productsReasonsTrackFormatted: String, shipmentMethod: String)
    fun trackValidationPageView(productsReasonsTrackFormatted: String, shipmentMethod: String)
    fun trackShipmentValidationPageView(productsReasonsTrackFormatted: String)
}
