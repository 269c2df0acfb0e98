/*
 * Builds the analytics event sent when an operation is entered, from a plain Data snapshot. Each
 * read of event runs the builder chain again and returns a new event.
 */
package com.garrinia.tracking.mixpanel

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class EnterOperationEvent(private val eventData: Data) {

    val event: MixpanelEvent2
        get() = MixpanelEvent2.EventBuilder.forEvent("Enter Operation")
            .putProperty("Sector", eventData.saleSector)
            .putProperty("Sub Sector", eventData.saleSubsector)
            .putProperty("Business", MixpanelTrackingMapper.getCategoryFromCode(eventData.operationCode))
            .access(eventData.saleAccessSource)
            .operationCode(eventData.operationCode)
            .putProperty("Operation ID", eventData.operationId)
            .putProperty("Business Unit ID", eventData.businessUnitId)
            .preopenedSales(eventData.isPreopening)
            .getEvent()

    internal data class Data(
        val operationCode: String,
        val saleAccessSource: String,
        val operationId: Int,
        val saleSector: Int?,
        val saleSubsector: Int?,
        val businessUnitId: Int?,
        val isPreopening: Boolean
    )
}
