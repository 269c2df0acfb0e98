/*
 * Models click events for tracking as a closed set of variants. Each variant carries the shared
 * search context and operation code, adds its own position fields, and fixes the event name it
 * passes to the base constructor.
 */
package com.garrinia.vpcore.tracking.mixpanel.model

sealed class ClickTrackingData(val eventName: String) {

    abstract val searchTrackingData: SearchTrackingData

    abstract val operationCode: String

    /**
     * This is the only variant with a nullable banner name and a free-form property map, whose
     * values may also be null.
     */
    data class SaleClickTrackingData(
        override val searchTrackingData: SearchTrackingData,
        override val operationCode: String,
        val positionInPage: Int,
        val marketplaceBannerName: String?,
        val mixpanelProperties: Map<String, Any?>

    ) : ClickTrackingData("Sales banner")

    data class ProductClickTrackingData(
        override val searchTrackingData: SearchTrackingData,
        override val operationCode: String,
        val section: Int,
        val positionInSection: Int,
        val productName: String,
        val positionInPage: Int,
    ) : ClickTrackingData("Product")

    data class ViewMoreProductsClickTrackingData(
        override val searchTrackingData: SearchTrackingData,
        override val operationCode: String,
        val section: Int,
        val positionInSection: Int
    ) : ClickTrackingData("See the sale button")
}
